/*
 * Renders nothing either live or in preview; it just gives a box sized to a fixed label's width
 * and one font line of height, and no output box.
 */
package pl.elletec.mods.impl;

import pl.elletec.hud.ScreenPosition;
import pl.elletec.mods.ModDraggable;

public class OldAnimationModule extends ModDraggable {

	@Override
	public int getWidth() {
		return font.getStringWidth("1.7 Animacje");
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
