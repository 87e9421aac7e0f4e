/*
 * Builds an options screen around a scrolling GuiPageButtonList of on/off entries, one per module.
 * Each entry starts from that module's current enabled flag. When an entry is toggled, the list
 * reports it to func_175321_a, which maps the entry id to the matching ModuleManager setter. Two
 * ordinary buttons sit at the bottom, and actionPerformed handles them: one leaves the screen and
 * the other opens the HUD layout screen. initGui rebuilds the list on every call and carries the
 * previous page and scroll position over. Mouse events and drawing are forwarded to the list
 * alongside the standard GuiScreen handling.
 */
package pl.elletec.mods.gui;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiPageButtonList;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSlider;
import net.minecraft.client.resources.I18n;

import pl.elletec.ElleTec;
import pl.elletec.helper.ChatHelper;
import pl.elletec.mods.ModuleManager;

/**
 * Acts as the list's responder for toggles and as its slider text formatter.
 */
public class NewModuleToggleGui extends GuiScreen implements GuiPageButtonList.GuiResponder, GuiSlider.FormatHelper {
    public static boolean centeredButton;

    /**
     * An object used to hold the buttons in this GUI
     */
    private GuiPageButtonList pageButtonList;

    private final int offset = 0;

    protected String title = "Opcje ElleTec";

    private final boolean newSection = false;


    /**
     * Called by the controls from the buttonList when activated. (Mouse pressed for buttons)
     */
    protected void actionPerformed(GuiButton button) throws IOException {
        // Ids 1 and 2 here are the bottom buttons in buttonList. The list entries with the same
        // numbers, wings and items, are handled by func_175321_a instead.
        switch (button.id) {
            case 1:

                // With no player loaded it opens the vanilla options screen with this screen as
                // parent. Otherwise it goes to the in-game pause menu.
                if (Minecraft.getMinecraft().thePlayer == null) {
                    this.mc.displayGuiScreen(new GuiOptions(this, this.mc.gameSettings));
                } else {
                    this.mc.displayGuiScreen(new GuiIngameMenu());
                }
                break;
            case 2:
                ElleTec.getHudManager().openConfigScreen();
                break;
        }

        super.actionPerformed(button);
    }

    /**
     * Load all of the button information
     */
    private void loadButtons() {
        // The list lays entries out two per row. Each null after a label leaves the label alone on
        // its row, so the toggles start on a fresh row. The "Wizualne" group has nine toggles, so
        // the thirteenth would share a row with the "Kompas" label. The extra null before that
        // label fills the slot beside it. Entry ids must match the cases in func_175321_a. Label
        // ids are negative so no case matches them.
        GuiPageButtonList.GuiListEntry[] options = {


                new GuiPageButtonList.GuiLabelEntry(-1, "Ogólne", true),
                null,
                new GuiPageButtonList.GuiButtonEntry(1, "Pokazuj skrzydła", true, ModuleManager.getWingsModule().isEnabled()),
                new GuiPageButtonList.GuiButtonEntry(2, "Pokazuj itemy", true, ModuleManager.getItemsModule().isEnabled()),
                new GuiPageButtonList.GuiButtonEntry(3, "Pokazuj ogony", true, ModuleManager.getTailModule().isEnabled()),
                new GuiPageButtonList.GuiButtonEntry(4, "Pokazuj czapki", true, ModuleManager.getHatModule().isEnabled()),


                new GuiPageButtonList.GuiLabelEntry(-2, "Wizualne", true),
                null,
                new GuiPageButtonList.GuiButtonEntry(5, "Nowy wygląd menu", true, ModuleManager.getNewDesignModule().isEnabled()),
                new GuiPageButtonList.GuiButtonEntry(6, "Nick nad głową", true, ModuleManager.getNameTagModule().isEnabled()),
                new GuiPageButtonList.GuiButtonEntry(7, "Animacja ładowania chunków", true, ModuleManager.getChunkAnimationModule().isEnabled()),
                new GuiPageButtonList.GuiButtonEntry(8, "Pokazuj efekty", true, ModuleManager.getEffectsModule().isEnabled()),
                new GuiPageButtonList.GuiButtonEntry(9, "Pokazuj CPS", true, ModuleManager.getModCPS().isEnabled()),
                new GuiPageButtonList.GuiButtonEntry(10, "Pokazuj FPS", true, ModuleManager.getModFPS().isEnabled()),
                new GuiPageButtonList.GuiButtonEntry(11, "Gamma", true, ModuleManager.getGammaModule().isEnabled()),
                new GuiPageButtonList.GuiButtonEntry(12, "Pokazuj zbroję", true, ModuleManager.getArmorHudModule().isEnabled()),
                new GuiPageButtonList.GuiButtonEntry(13, ChatHelper.parse("&eNEW &fPrzezroczysty chat"), true, ModuleManager.getBlankChatModule().isEnabled()),


                null,

                new GuiPageButtonList.GuiLabelEntry(-3, "Kompas", true),
                null,
                new GuiPageButtonList.GuiButtonEntry(14, "Włącz kompas", true, ModuleManager.getCompassModule().isEnabled()),

        };

        // Replaces any earlier list. It spans from y 32 to height - 32 with rows 25 apart, and
        // holds a single page built from options.
        this.pageButtonList = new GuiPageButtonList(this.mc, this.width, this.height, 32, this.height - 32, 25, this, new GuiPageButtonList.GuiListEntry[][]{options});
    }

    /**
     * Adds the buttons (and other controls) to the screen in question. Called when the GUI is displayed and when the
     * window resizes, the buttonList is cleared beforehand.
     */
    public void initGui() {
        int page = 0;
        int scrolled = 0;

        // The page and scroll must be read before loadButtons runs, because that call replaces
        // pageButtonList with a fresh list at its default position.
        if (this.pageButtonList != null) {
            page = this.pageButtonList.func_178059_e();
            scrolled = this.pageButtonList.getAmountScrolled();
        }

        this.loadButtons();

        // Both buttons sit 27 pixels above the bottom edge, below the list's lower bound of height
        // - 32.
        this.buttonList.add(new GuiButton(1, this.width / 2 - 155, this.height - 27, 90, 20, I18n.format("gui.done")));
        this.buttonList.add(new GuiButton(2, this.width / 2 + 50, this.height - 27, 100, 20, "Rozmieszczenie dodatków"));

        // Restoring happens only when the page is non-zero. The page is set before the scroll is
        // reapplied.
        if (page != 0) {
            this.pageButtonList.func_181156_c(page);
            this.pageButtonList.scrollBy(scrolled);
        }

        super.initGui();
    }

    /**
     * Handles mouse input.
     */
    public void handleMouseInput() throws IOException {
        // The list gets each mouse event before the standard handling, which lets it scroll.
        this.pageButtonList.handleMouseInput();
        super.handleMouseInput();
    }

    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        // Both the bottom buttons and the list see each click. Bottom-button actions fire before
        // the list handles the press.
        super.mouseClicked(mouseX, mouseY, mouseButton);
        this.pageButtonList.mouseClicked(mouseX, mouseY, mouseButton);
    }

    protected void mouseReleased(int mouseX, int mouseY, int state) {
        super.mouseReleased(mouseX, mouseY, state);
        this.pageButtonList.mouseReleased(mouseX, mouseY, state);
    }

    /**
     * Draws the screen and all the components in it.
     */
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // The list is painted first, so the title and the bottom buttons are drawn over it.
        this.pageButtonList.drawScreen(mouseX, mouseY, partialTicks);
        this.drawCenteredString(this.fontRendererObj, this.title, this.width / 2, 16, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    /**
     * Receives the new state from a list entry and stores it directly on the matching module. Ids
     * with no case are ignored. Unlike ModuleToggleGui, the gamma entry here changes only the
     * module flag and does not touch any game settings.
     */
    public void func_175321_a(int id, boolean status) {
        switch (id) {
            case 1:
                ModuleManager.getWingsModule().setEnabled(status);
                break;
            case 2:
                ModuleManager.getItemsModule().setEnabled(status);
                break;
            case 3:
                ModuleManager.getTailModule().setEnabled(status);
                break;
            case 4:
                ModuleManager.getHatModule().setEnabled(status);
                break;
            case 5:
                ModuleManager.getNewDesignModule().setEnabled(status);
                break;
            case 6:
                ModuleManager.getNameTagModule().setEnabled(status);
                break;
            case 7:
                ModuleManager.getChunkAnimationModule().setEnabled(status);
                break;
            case 8:
                ModuleManager.getEffectsModule().setEnabled(status);
                break;
            case 9:
                ModuleManager.getModCPS().setEnabled(status);
                break;
            case 10:
                ModuleManager.getModFPS().setEnabled(status);
                break;
            case 11:
                ModuleManager.getGammaModule().setEnabled(status);
                break;
            case 12:
                ModuleManager.getArmorHudModule().setEnabled(status);
                break;
            case 13:
                ModuleManager.getBlankChatModule().setEnabled(status);
                break;
            case 14:
                ModuleManager.getCompassModule().setEnabled(status);
                break;
        }
    }

    /**
     * Called only on sliders
     *
     * @param id    The id of the button
     * @param value The new value of the slider
     */
    public void onTick(int id, float value) {
    }

    public void func_175319_a(int id, String text) {
    }

    /**
     * Returns the name, then the literal separator, then the value cast to int, which drops the
     * fraction. A value of 3.7 shows as 3 and -0.5 as 0.
     */
    public String getText(int id, String name, float value) {
        return name + "§f: " + (int) value;
    }
}
