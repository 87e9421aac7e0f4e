/*
 * Renders through Key.drawBox with a wide, short box, labelled with the binding's current key name
 * and lit while that binding is held.
 */
package pl.elletec.mods.keystrokes;

import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;

/**
 * The 70x18 bar under the movement keys.
 */
public class Space {

    private final KeyBinding key;
    private final int x;
    private final int y;

    public Space(KeyBinding key, int x, int y) {
        this.key = key;
        this.x = x;
        this.y = y;
    }

    public void renderSpaceKey(int x, int y, int color) {
        Key.drawBox(Keyboard.getKeyName(key.getKeyCode()), x + this.x, y + this.y, 70, 18, key.isKeyDown(), color);
    }
}
