/*
 * Draws one keystroke box for a KeyBinding at an offset from the module origin. The static
 * drawBox, also used by MouseButton and Space, fills the rectangle and centres the label.
 */
package pl.elletec.mods.keystrokes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;

/**
 * A 22x22 key box at the module position plus its offset, brighter while the key is held.
 */
public class Key {

    private final KeyBinding key;
    private final int x;
    private final int y;

    public Key(KeyBinding key, int x, int y) {
        this.key = key;
        this.x = x;
        this.y = y;
    }

    public void renderKey(int x, int y, int color) {
        // The name is read from the key's current code, so a rebound key shows its new name.
        drawBox(Keyboard.getKeyName(key.getKeyCode()), x + this.x, y + this.y, 22, 22, key.isKeyDown(), color);
    }

    /**
     * The box is drawn half-transparent white while held and half-transparent black otherwise, with
     * the name centred in the given colour.
     */
    static void drawBox(String name, int x, int y, int width, int height, boolean held, int color) {
        Gui.drawRect(x, y, x + width, y + height, held ? 0x80FFFFFF : 0x80000000);
        Minecraft mc = Minecraft.getMinecraft();
        // Centring uses integer division plus a one-pixel downward nudge; for example, in a 22x22
        // box a 6-pixel-wide name starts 8 in, and with a font height of 9 it starts 7 down.
        mc.fontRendererObj.drawString(name, x + (width - mc.fontRendererObj.getStringWidth(name)) / 2, y + (height - mc.fontRendererObj.FONT_HEIGHT) / 2 + 1, color);
    }
}
