/*
 * Holds two chunk-animation settings, read once from Configuration when the module is created,
 * beside the usual draggable position; it draws nothing itself.
 */
package pl.elletec.mods.impl;

import pl.elletec.config.Configuration;
import pl.elletec.hud.ScreenPosition;
import pl.elletec.mods.ModDraggable;

/**
 * Draws nothing; the client reads the chunk animation mode, saved under chunkanimation_mode, and
 * whether chunks around the player are left out of it, saved under chunkanimation_disablearoundplayer.
 */
public class ChunkAnimationModule extends ModDraggable {

	/**
	 * A never-set key leaves the string "null" here, not a null reference.
	 */
	public String mode = Configuration.getProperty("chunkanimation_mode");
	/**
	 * Anything but "true" in any letter case, including the "null" placeholder, parses as false.
	 */
	public boolean disableAroundPlayer = Boolean.parseBoolean(Configuration.getProperty("chunkanimation_disablearoundplayer"));

	@Override
	public int getWidth() {
		return font.getStringWidth("Animacja chunk\u00f3w");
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
