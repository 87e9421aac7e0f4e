/*
 * Shows the current value of the public static combo counter as a text label whose box is sized to
 * fit it. Of the three shared counters, this class reads only combo.
 */
package pl.elletec.mods.impl;

import pl.elletec.hud.ScreenPosition;
import pl.elletec.mods.ModDraggable;

public class ComboCounterModule extends ModDraggable {

	public static boolean attacked = false;
	public static int combo = 0;
	public static int attackedAfter = 0;	
	
	@Override
	public int getWidth() {
		// Adds 4 pixels to the measured text, so the box gets wider as the number gains digits.
		return mc.fontRendererObj.getStringWidth(getText()) + 4;
	}

	@Override
	public int getHeight() {
		return mc.fontRendererObj.FONT_HEIGHT + 4;
	}

	@Override
	public void render(ScreenPosition pos) {
		mc.fontRendererObj.drawString(getText(), pos.getAbsoluteX(), pos.getAbsoluteY(), -1);
	}

	@Override
	public void renderDummy(ScreenPosition pos) {
		mc.fontRendererObj.drawString("Combo: 200", pos.getAbsoluteX(), pos.getAbsoluteY(), -1);
	}
	
	private String getText() {
		return "[" + combo + " Combo]";
	}
}
