/*
 * Draws a mouse-button box by polling the button directly, not through a binding; any button other
 * than 0 is labelled RMB.
 */
package pl.elletec.mods.keystrokes;

import org.lwjgl.input.Mouse;

/**
 * A 34x18 box for mouse button 0 ("LMB") or 1 ("RMB").
 */
public class MouseButton {

    private final int button;
    private final int x;
    private final int y;

    public MouseButton(int button, int x, int y) {
        this.button = button;
        this.x = x;
        this.y = y;
    }

    public void renderMouseButton(int x, int y, int color) {
        Key.drawBox(button == 0 ? "LMB" : "RMB", x + this.x, y + this.y, 34, 18, Mouse.isButtonDown(button), color);
    }
}
