/*
 * Draws the client's debug frame counter in brackets, in opaque white, at the module position.
 */
package pl.elletec.mods.impl;

import net.minecraft.client.Minecraft;

import pl.elletec.hud.ScreenPosition;
import pl.elletec.mods.ModDraggable;

/**
 * Shows the client's frames per second, e.g. "[60 FPS]".
 */
public class ModuleFPS extends ModDraggable {

	@Override
	public int getWidth() {
		// Measured from the live text, so the layout box widens and narrows as the count gains or
		// loses digits.
		return font.getStringWidth(getText());
	}

	@Override
	public int getHeight() {
		return font.FONT_HEIGHT;
	}

	@Override
	public void render(ScreenPosition pos) {
		font.drawString(getText(), pos.getAbsoluteX(), pos.getAbsoluteY(), -1);
	}

	private String getText() {
		return "[" + Minecraft.getDebugFPS() + " FPS]";
	}
}
