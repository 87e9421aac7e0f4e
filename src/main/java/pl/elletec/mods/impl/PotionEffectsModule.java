/*
 * Lists the player's active potion effects from the module position downward, one font line each;
 * the dummy shows one sample line.
 */
package pl.elletec.mods.impl;

import net.minecraft.client.resources.I18n;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

import pl.elletec.hud.ScreenPosition;
import pl.elletec.mods.ModDraggable;

/**
 * One line per active potion effect of the player: its name, level and time left.
 */
public class PotionEffectsModule extends ModDraggable {

	@Override
	public int getWidth() {
		// Width comes from a fixed sample line, not from the real effect names.
		return font.getStringWidth("Regeneration 2 0:00");
	}

	@Override
	public int getHeight() {
		// Room for three lines is reserved; a fourth or later effect draws below that box.
		return font.FONT_HEIGHT * 3;
	}

	@Override
	public void render(ScreenPosition pos) {
		int y = pos.getAbsoluteY();
		for (PotionEffect effect : mc.thePlayer.getActivePotionEffects()) {
			// The amplifier is zero-based, so an amplifier of 1 prints as level 2.
			String line = I18n.format(effect.getEffectName()) + " " + (effect.getAmplifier() + 1) + " " + Potion.getDurationString(effect);
			font.drawString(line, pos.getAbsoluteX(), y, -1);
			y += font.FONT_HEIGHT;
		}
	}

	@Override
	public void renderDummy(ScreenPosition pos) {
		font.drawString("Regeneration 2 0:45", pos.getAbsoluteX(), pos.getAbsoluteY(), -1);
	}
}
