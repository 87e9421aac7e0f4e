/*
 * Has no live or preview drawing. Its box is as wide as a fixed label measured with the font and
 * one font line high, with no output box drawn.
 */
package pl.elletec.mods.impl;

import pl.elletec.hud.ScreenPosition;
import pl.elletec.mods.ModDraggable;

public class ItemsModule extends ModDraggable {

	@Override
	public int getWidth() {
		return font.getStringWidth("Itemy do lewej r\u0119ki");
	}

	@Override
	public int getHeight() {
		return font.FONT_HEIGHT;
	}

	@Override
	public void render(ScreenPosition pos) {}

	@Override
	public void renderDummy(ScreenPosition pos) {}

	@Override
	public boolean drawOutputBox() {
		return false;
	}

}
