/*
 * Immutable x,y pair; moving something means creating a new instance, as HUDConfigScreen does.
 */
package pl.elletec.hud;

/**
 * A place on screen, in scaled GUI pixels.
 */
public class ScreenPosition {

    private final int x;
    private final int y;

    public ScreenPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getAbsoluteX() {
        return x;
    }

    public int getAbsoluteY() {
        return y;
    }
}
