/*
 * Draws a keystroke display made of four movement keys, the jump key and two mouse buttons, each
 * an object built once with its key binding and its place inside an 80 by 100 box. render and
 * renderDummy pick a color for each group, either a rainbow that follows the clock or the fixed
 * color, and pass the module's absolute position to each object's own draw method. The setters and
 * getters let other code read and change the color choice.
 */
package pl.elletec.mods.impl;

import java.awt.Color;

import pl.elletec.hud.ScreenPosition;
import pl.elletec.mods.ModDraggable;
import pl.elletec.mods.keystrokes.Key;
import pl.elletec.mods.keystrokes.MouseButton;
import pl.elletec.mods.keystrokes.Space;

public class KeystrokesModule extends ModDraggable {

    public static int x = 350;
	public static int y = 0;
    private final Key[] movementKeys;
    private final Space[] spaceKeys;
    private final MouseButton[] mouseButtons;

    private boolean showCPS = true;
    private boolean rainbow = true;
    private Color color = Color.RED;
    
    /**
     * Reads key bindings from the game settings, so mc must already be set when the module is
     * constructed.
     */
    public KeystrokesModule() {
        this.movementKeys = new Key[4];
        this.mouseButtons = new MouseButton[2];
        this.spaceKeys = new Space[1];
        // Movement keys sit on a 24 pixel grid: forward at (26,2) above back at (26,26), with left
        // at x 2 and right at x 50 on the back row. Jump goes below them at (2,50).
        movementKeys[0] = new Key(this.mc.gameSettings.keyBindForward, 26,2);
        movementKeys[1] = new Key(this.mc.gameSettings.keyBindBack, 26, 26);
        movementKeys[2] = new Key(this.mc.gameSettings.keyBindLeft, 2, 26);
        movementKeys[3] = new Key(this.mc.gameSettings.keyBindRight, 50, 26);
        this.spaceKeys[0] = new Space(this.mc.gameSettings.keyBindJump, 2, 50);
        // Mouse buttons 0 and 1 sit side by side below the jump key.
        mouseButtons[0] = new MouseButton(0, 2, 70);
        mouseButtons[1] = new MouseButton(1, 38, 70);
    }
    
    /**
     * The hue is the current time plus the offset, taken modulo speed and divided by speed, so it
     * runs from 0 to just under 1 and wraps once every speed milliseconds. With speed 5000 and
     * offset 15, a time 2485 into the cycle gives 2500/5000 = 0.5, halfway round the color wheel,
     * at full saturation and brightness.
     */
    private int getRainbow(final int speed, final int offset) {
        float hue = (System.currentTimeMillis() + offset) % speed;
        return Color.getHSBColor(hue /= speed, 1.0f, 1.0f).getRGB();
    }
    
    @Override
    public int getWidth() {
        return 80;
    }
    
    @Override
    public int getHeight() {
        return 100;
    }
    
    @Override
    public void render(final ScreenPosition pos) {
    	// In rainbow mode each group reads the clock on its own, so the three groups can differ by
    	// the few milliseconds between the calls; otherwise all three use the fixed color.
    	if(rainbow) {
        	this.drawMovementKeys(pos.getAbsoluteX(), pos.getAbsoluteY(), getRainbow(5000, 15));
        } else {
        	this.drawMovementKeys(pos.getAbsoluteX(), pos.getAbsoluteY(), color.getRGB());
        }
    	if(rainbow) {
        	this.drawMouseButtons(pos.getAbsoluteX(), pos.getAbsoluteY(), getRainbow(5000, 15));
        } else {
        	this.drawMouseButtons(pos.getAbsoluteX(), pos.getAbsoluteY(), color.getRGB());
        }
        if(rainbow) {
        	this.drawSpaceKey(pos.getAbsoluteX(), pos.getAbsoluteY(), getRainbow(5000, 15));
        } else {
        	this.drawSpaceKey(pos.getAbsoluteX(), pos.getAbsoluteY(), color.getRGB());
        }
    }
    
    @Override
    public void renderDummy(final ScreenPosition pos) {
        // The preview draws exactly like the live view, using the same color choice.
        if(rainbow) {
        	this.drawMovementKeys(pos.getAbsoluteX(), pos.getAbsoluteY(), getRainbow(5000, 15));
        } else {
        	this.drawMovementKeys(pos.getAbsoluteX(), pos.getAbsoluteY(), color.getRGB());
        }
    	if(rainbow) {
        	this.drawMouseButtons(pos.getAbsoluteX(), pos.getAbsoluteY(), getRainbow(5000, 15));
        } else {
        	this.drawMouseButtons(pos.getAbsoluteX(), pos.getAbsoluteY(), color.getRGB());
        }
        if(rainbow) {
        	this.drawSpaceKey(pos.getAbsoluteX(), pos.getAbsoluteY(), getRainbow(5000, 15));
        } else {
        	this.drawSpaceKey(pos.getAbsoluteX(), pos.getAbsoluteY(), color.getRGB());
        }
    }
    
    private void drawMovementKeys(int x, int y, int color) {
        for (Key key : movementKeys) {
            key.renderKey(x, y, color);
        }
    }

    private void drawMouseButtons(int x, int y, int color) {
        for (MouseButton button : mouseButtons) {
            button.renderMouseButton(x, y, color);
        }
    }
    
    private void drawSpaceKey(int x, int y, int color) {
        for (Space space : spaceKeys) {
            space.renderSpaceKey(x, y, color);
        }
    }

	/**
	 * The fixed color shows only while rainbow mode is off.
	 */
	public void setColor(Color color) {
		this.color = color;
	}

	public void setShowCPS(boolean showCPS) {
		this.showCPS = showCPS;
	}

	public void setRainbow(boolean rainbow) {
		this.rainbow = rainbow;
	}

	public Color getColor() {
		return color;
	}

	public boolean isRainbow() {
		return rainbow;
	}

	public boolean isShowCPS() {
		return showCPS;
	}

}
