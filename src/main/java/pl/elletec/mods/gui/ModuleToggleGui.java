/*
 * Builds a settings screen with six toggle buttons, each bound to one ModuleManager module.
 * initGui creates the buttons with ids 200 to 205 in a single left-hand column. Each label shows
 * the module's current state. actionPerformed switches on the clicked id, flips that module's
 * enabled flag and rewrites the button's label from the new state. The gamma button also writes a
 * saturation value into the game settings and saves the options. drawScreen paints the background
 * and title under the buttons.
 */
package pl.elletec.mods.gui;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiYesNoCallback;

import pl.elletec.helper.ChatHelper;
import pl.elletec.mods.ModuleManager;

public class ModuleToggleGui extends GuiScreen implements GuiYesNoCallback {
    private final GuiScreen guiScreen;
    private static GuiButton keyStrokesButton;
    private String title;

    /**
     * Stores the given screen and sets the heading that drawScreen centres at the top.
     */
    public ModuleToggleGui(GuiScreen guiScreen) {
        this.guiScreen = guiScreen;
        this.title = "Ustawienia ElleTec";
    }

    @Override
    public void initGui() {
        // Rows share x = width / 2 - 155 and step 20 pixels down from height / 8 + 10. With a 400
        // by 240 window the first button sits at (45, 40) and the last at (45, 140). Since every
        // button is 20 tall, the rows touch without a gap.
        this.add(200, this.width / 2 - 155, this.height / 8 + 16 - 6, 150, "Licznik CPS: " + (ModuleManager.getModCPS().isEnabled() ? "&2TAK" : "&cNIE"));
        this.add(201, this.width / 2 - 155, this.height / 8 + 36 - 6, 150, "Licznik FPS: " + (ModuleManager.getModFPS().isEnabled() ? "&2TAK" : "&cNIE"));

        this.add(202, this.width / 2 - 155, this.height / 8 + 56 - 6, 150, "Perspektywa: " + (ModuleManager.getModPerspective().isEnabled() ? "&2TAK" : "&cNIE"));

        this.add(203, this.width / 2 - 155, this.height / 8 + 76 - 6, 150, "Itemy w lewej ręce: " + (ModuleManager.getItemsModule().isEnabled() ? "&2TAK" : "&cNIE"));

        this.add(204, this.width / 2 - 155, this.height / 8 + 96 - 6, 150, "Wyświetlanie skrzydeł: " + (ModuleManager.getWingsModule().isEnabled() ? "&2TAK" : "&cNIE"));
        this.add(205, this.width / 2 - 155, this.height / 8 + 116 - 6, 150, "Gamma: " + (ModuleManager.getGammaModule().isEnabled() ? "&2TAK" : "&cNIE"));
    }

    /**
     * Every button is 20 pixels high. Its label goes through ChatHelper.parse, so the same marker
     * codes used here work in changeDisplayStringButton.
     */
    private void add(int id, int x, int y, int width, String text) {
        this.buttonList.add(new GuiButton(id, x, y, width, 20, ChatHelper.parse(text)));
    }

    protected void actionPerformed(GuiButton button) throws IOException {
        // Clicks on disabled buttons do nothing.
        if (button.enabled) {
            switch (button.id) {
                case 200:
                    // The label is rebuilt after the toggle, so it shows the new state. Each
                    // prefix must match the one used in initGui, or the text changes after the
                    // first click.
                    ModuleManager.getModCPS().setEnabled(!ModuleManager.getModCPS().isEnabled());
                    this.changeDisplayStringButton(button, "Licznik CPS: " + (ModuleManager.getModCPS().isEnabled() ? "&2TAK" : "&cNIE"));
                    break;
                case 201:
                    ModuleManager.getModFPS().setEnabled(!ModuleManager.getModFPS().isEnabled());
                    this.changeDisplayStringButton(button, "Licznik FPS: " + (ModuleManager.getModFPS().isEnabled() ? "&2TAK" : "&cNIE"));
                    break;
                case 202:
                    ModuleManager.getModPerspective().setEnabled(!ModuleManager.getModPerspective().isEnabled());
                    this.changeDisplayStringButton(button, "Perspektywa: " + (ModuleManager.getModPerspective().isEnabled() ? "&2TAK" : "&cNIE"));
                    break;
                case 203:
                    ModuleManager.getItemsModule().setEnabled(!ModuleManager.getItemsModule().isEnabled());
                    this.changeDisplayStringButton(button, "Itemy w lewej ręce: " + (ModuleManager.getItemsModule().isEnabled() ? "&2TAK" : "&cNIE"));
                    break;
                case 204:
                    ModuleManager.getWingsModule().setEnabled(!ModuleManager.getWingsModule().isEnabled());
                    this.changeDisplayStringButton(button, "Wyświetlanie skrzydeł: " + (ModuleManager.getWingsModule().isEnabled() ? "&2TAK" : "&cNIE"));
                    break;
                case 205:
                    ModuleManager.getGammaModule().setEnabled(!ModuleManager.getGammaModule().isEnabled());
                    // Enabling gamma sets saturation to 1500 and disabling sets it to 1. In both
                    // cases the options are saved right away, so the value persists beyond this
                    // screen.
                    if (ModuleManager.getGammaModule().isEnabled()) {
                        Minecraft.getMinecraft().gameSettings.saturation = 1500;
                        Minecraft.getMinecraft().gameSettings.saveOptions();
                    } else {
                        Minecraft.getMinecraft().gameSettings.saturation = 1;
                        Minecraft.getMinecraft().gameSettings.saveOptions();
                    }
                    this.changeDisplayStringButton(button, "Gamma: " + (ModuleManager.getGammaModule().isEnabled() ? "&2TAK" : "&cNIE"));
                    break;
            }
        }
    }

    /**
     * Replaces the label in place without rebuilding the button list, so the button's position and
     * id stay as they are.
     */
    public void changeDisplayStringButton(GuiButton button, String display) {
        button.displayString = ChatHelper.parse(display);
    }

    /**
     * Shows this screen again before acting on the answer. For id 109 with a positive answer, it
     * locks the difficulty of the loaded world. With no world loaded it does nothing more.
     */
    public void confirmClicked(boolean result, int id) {
        this.mc.displayGuiScreen(this);

        if (id == 109 && result && Minecraft.getMinecraft().theWorld != null) {
            Minecraft.getMinecraft().theWorld.getWorldInfo().setDifficultyLocked(true);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // The background is drawn first, then the title, then the buttons through super, so the
        // buttons end up on top.
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRendererObj, this.title, this.width / 2, 15, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
