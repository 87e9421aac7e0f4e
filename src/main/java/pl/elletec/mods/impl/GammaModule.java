/*
 * Draws nothing in play or in the preview. It only reports a size, the width of a fixed label by
 * one font line high, and asks for no output box.
 */
package pl.elletec.mods.impl;

import pl.elletec.hud.ScreenPosition;
import pl.elletec.mods.ModDraggable;

public class GammaModule extends ModDraggable {

	@Override
	public int getWidth() {
		return font.getStringWidth("Gamma");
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
