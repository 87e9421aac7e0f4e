// Stand-in for Minecraft 1.8.9's GuiScreen (host, not rebuilt): a screen with buttons fed from Mouse and Keyboard.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui implements GuiYesNoCallback {
    public Minecraft mc;
    public int width, height;
    public FontRenderer fontRendererObj;
    protected List<GuiButton> buttonList = new ArrayList<>();
    private GuiButton selectedButton;
    private int heldButton = -1;
    private long pressTime;

    public void setWorldAndResolution(Minecraft mc, int width, int height) {
        this.mc = mc;
        this.width = width;
        this.height = height;
        this.fontRendererObj = mc.fontRendererObj;
        buttonList.clear();
        initGui();
    }

    public void initGui() {
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton b : buttonList) {
            b.drawButton(mc, mouseX, mouseY);
        }
    }

    /**
     * Draws nothing; the real screen darkens the world behind it or, with no world, draws the dirt
     * background.
     */
    public void drawDefaultBackground() {
    }

    public void handleInput() throws IOException {
        while (Mouse.next()) {
            handleMouseInput();
        }
        while (Keyboard.next()) {
            handleKeyboardInput();
        }
    }

    public void handleMouseInput() throws IOException {
        int x = Mouse.getEventX() * width / mc.displayWidth;
        int y = height - Mouse.getEventY() * height / mc.displayHeight - 1;
        int button = Mouse.getEventButton();
        if (Mouse.getEventButtonState()) {
            heldButton = button;
            pressTime = System.currentTimeMillis();
            mouseClicked(x, y, button);
        } else if (button != -1) {
            heldButton = -1;
            mouseReleased(x, y, button);
        } else if (heldButton != -1) {
            mouseClickMove(x, y, heldButton, System.currentTimeMillis() - pressTime);
        }
    }

    public void handleKeyboardInput() throws IOException {
        if (Keyboard.getEventKeyState()) {
            keyTyped(Keyboard.getEventCharacter(), Keyboard.getEventKey());
        }
    }

    protected void keyTyped(char c, int key) throws IOException {
        if (key == 1) {
            mc.displayGuiScreen(null);
        }
    }

    protected void mouseClicked(int x, int y, int button) throws IOException {
        if (button == 0) {
            for (GuiButton b : new ArrayList<>(buttonList)) {
                if (b.mousePressed(mc, x, y)) {
                    selectedButton = b;
                    // No click sound plays here; the real screen has the button play its press
                    // sound before actionPerformed.
                    actionPerformed(b);
                    return;
                }
            }
        }
    }

    protected void mouseReleased(int x, int y, int state) {
        if (selectedButton != null && state == 0) {
            selectedButton.mouseReleased(x, y);
            selectedButton = null;
        }
    }

    protected void mouseClickMove(int x, int y, int button, long time) {
    }

    protected void actionPerformed(GuiButton button) throws IOException {
    }

    public void onGuiClosed() {
    }

    public boolean doesGuiPauseGame() {
        return true;
    }

    @Override
    public void confirmClicked(boolean result, int id) {
    }
}
