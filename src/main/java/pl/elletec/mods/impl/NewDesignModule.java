/*
 * Holds a saved, draggable position and a text-sized box in the HUD list while both render methods
 * stay empty.
 */
package pl.elletec.mods.impl;

import pl.elletec.hud.ScreenPosition;
import pl.elletec.mods.ModDraggable;

/**
 * Draws nothing; the label text only gives the size used for placement, and no output box is
 * drawn.
 */
public class NewDesignModule extends ModDraggable {

	@Override
	public int getWidth() {
		return font.getStringWidth("Nowy wygl\u0105d menu");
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
		// Invisible on the layout screen, yet still hit-testable there by its size, so it can be
		// dragged blind.
		return false;
	}

}
