/*
 * Draws one module's tile in the settings grid and toggles that module when clicked. draw paints a
 * dark rounded tile with the module name centred in it and a 20-pixel status strip along its
 * bottom that reads Enabled or Disabled. onClick flips the module and stamps the animation start
 * time, and later draw calls fade the strip between grey and crimson through transitionColor over
 * animationDuration. The owning screen calls setPosition before draw and hit-tests the tile
 * through getX, getY, getWidth and getHeight.
 */
package pl.elletec.hud.settings;

import java.awt.Color;

import net.minecraft.client.Minecraft;

import pl.elletec.helper.RoundedHelper;
import pl.elletec.mods.ModDraggable;

public class ModButton {
	public int w = 0;
	public int h = 0;

	public ModDraggable module = null;

	/**
	 * Set by onClick and never cleared; progress is clamped at 1, so after the fade the colour
	 * equals what the static branch would pick.
	 */
	private boolean animating;
	private long animationStartTime;
	private long animationDuration = 200;

	private int x;
	private int y;
	private int width;
	private int height;
	private String label;
	private boolean enabled;

	private boolean hovered;

	public ModButton() {
		this.x = 0;
		this.y = 0;
		this.w = 0;
		this.h = 0;
		this.module = null;
	}

	/**
	 * Stores position and module and sets the tile size to 100 by 100.
	 */
	public ModButton(final int x, final int y, final int w, final int h, final ModDraggable module) {
		this.x = x;
		this.y = y;
		this.w = 100;
		this.h = 100;
		this.module = module;
	}

	/**
	 * Paints a translucent rounded rect 2 px larger than the tile on every side, but only while
	 * hovered.
	 */
	public void drawDropShadow() {

		if(hovered){
			int shadowOffset = 2;
			int shadowColor = new Color(0, 0, 0, 100).getRGB();
			RoundedHelper.drawRoundedRect(x - shadowOffset, y - shadowOffset, x + w + shadowOffset, y + h + shadowOffset,
					5, shadowColor);
		}


	}

	public void draw() {
		// A tile with no module draws nothing.
		if (module == null) {
			return;
		}



		int buttonColor = new Color(51, 51, 51).getRGB();
		RoundedHelper.drawRoundedRect(x, y, x + w, y + h, 5, buttonColor);

		int statusColor = Color.WHITE.getRGB();
		int statusBoxHeight = 20;
		String modName = module.getModuleName();
		int modNameWidth = Minecraft.getMinecraft().fontRendererObj.getStringWidth(modName);
		// Centres the name across the whole tile: with w 100 and a 40-pixel name it starts at x +
		// 30; the vertical centring also uses the full tile height, not the area above the strip.
		int modNameX = x + (w - modNameWidth) / 2;
		int modNameY = y + (h - Minecraft.getMinecraft().fontRendererObj.FONT_HEIGHT) / 2;

		if(animating){
			long currentTime = System.currentTimeMillis();
			// Elapsed time over the duration, clamped to 1: 100 ms into a 200 ms fade gives 0.5.
			float progress = Math.min(1.0f, (float) (currentTime - animationStartTime) / animationDuration);
			int statusBoxColor;
			// module.isEnabled() already holds the new state here, so an enabled module fades from
			// grey to crimson and a disabled one fades back to grey.
			if(module.isEnabled()){
				int startStatusBoxColor = new Color(74, 74, 74).getRGB();
				int endStatusBoxColor = new Color(159, 0, 61).getRGB();
				statusBoxColor = transitionColor(startStatusBoxColor, endStatusBoxColor, progress);
			}else{
				int startStatusBoxColor = new Color(159, 0, 61).getRGB();
				int endStatusBoxColor = new Color(74, 74, 74).getRGB();
				statusBoxColor = transitionColor(startStatusBoxColor, endStatusBoxColor, progress);
			}

			RoundedHelper.drawRoundedRect(x, y + h - statusBoxHeight, x + w, y + h, 5, statusBoxColor);

			String statusText = module.isEnabled() ? "Enabled" : "Disabled";
			int statusTextWidth = Minecraft.getMinecraft().fontRendererObj.getStringWidth(statusText);
			int statusTextX = x + (w - statusTextWidth) / 2;
			// Centres the status text vertically inside the 20-pixel strip at the tile's bottom.
			int statusTextY = y + h - statusBoxHeight + (statusBoxHeight - Minecraft.getMinecraft().fontRendererObj.FONT_HEIGHT) / 2;
			Minecraft.getMinecraft().fontRendererObj.drawString(statusText, statusTextX, statusTextY, statusColor);

			Minecraft.getMinecraft().fontRendererObj.drawString(modName, modNameX, modNameY, Color.WHITE.getRGB());

		}else{

			int statusBoxColor = module.isEnabled() ? new Color(159, 0, 61).getRGB() : new Color(74, 74, 74).getRGB();
			RoundedHelper.drawRoundedRect(x, y + h - statusBoxHeight, x + w, y + h, 5, statusBoxColor);

			String statusText = module.isEnabled() ? "Enabled" : "Disabled";
			int statusTextWidth = Minecraft.getMinecraft().fontRendererObj.getStringWidth(statusText);
			int statusTextX = x + (w - statusTextWidth) / 2;
			int statusTextY = y + h - statusBoxHeight + (statusBoxHeight - Minecraft.getMinecraft().fontRendererObj.FONT_HEIGHT) / 2;
			Minecraft.getMinecraft().fontRendererObj.drawString(statusText, statusTextX, statusTextY, statusColor);

			Minecraft.getMinecraft().fontRendererObj.drawString(modName, modNameX, modNameY, Color.WHITE.getRGB());
		}
	}
	/**
	 * Blends each 8-bit ARGB channel linearly and truncates; grey (74,74,74) to crimson (159,0,61)
	 * at 0.5 gives red 116, green 37, blue 67, with alpha staying 255.
	 */
	private int transitionColor(int startColor, int endColor, float progress){
		int startAlpha = (startColor >> 24) & 0xFF;
		int startRed = (startColor >> 16) & 0xFF;
		int startGreen = (startColor >> 8) & 0xFF;
		int startBlue = startColor & 0xFF;

		int endAlpha = (endColor >>24) & 0xFF;
		int endRed = (endColor >> 16) & 0xFF;
		int endGreen = (endColor >> 8) & 0xFF;
		int endBlue = endColor & 0xFF;

		int interpolatedAlpha = (int) (startAlpha + (endAlpha - startAlpha) * progress);
		int interpolatedRed = (int) (startRed + (endRed - startRed) * progress);
		int interpolatedGreen = (int) (startGreen + (endGreen - startGreen) * progress);
		int interpolatedBlue = (int) (startBlue + (endBlue - startBlue) * progress);

		return (interpolatedAlpha << 24) | (interpolatedRed << 16) | (interpolatedGreen << 8) | interpolatedBlue;
	}

	/**
	 * Toggles the module only when the point lies inside the tile, edges included, and restarts
	 * the fade. module must be non-null here.
	 */
	public void onClick(final int mouseX, final int mouseY, final int button) {
		if (mouseX >= x && mouseX <= x + w && mouseY >= y && mouseY <= y + h) {
			module.setEnabled(!module.isEnabled());
			System.out.println(module.getModuleName());
			// Restarting the timer makes the following frames fade from the old state's colour to
			// the new one.
			animating = true;
			animationStartTime = System.currentTimeMillis();
		}
	}



	public void setPosition(final int x, final int y) {
		this.x = x;
		this.y = y;
	}

	public int getHeight() {
		return h;
	}

	/**
	 * Returns null when there is no module; the search filter skips such tiles.
	 */
	public String getModName() {
		if (module != null) {
			return module.getModuleName();
		}
		return null;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
	public int getWidth(){
		return w;
	}


	public boolean isEnabled() {
		return enabled;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public void setHovered(boolean hovered) {
		this.hovered = hovered;
	}
}
