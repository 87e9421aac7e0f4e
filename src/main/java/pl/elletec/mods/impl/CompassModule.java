/*
 * Draws a sideways compass strip: a black marker triangle at the center, plus labels for the main
 * directions, the in-between directions and every 15 degrees, which slide as the player turns and
 * fade toward the strip's edges. render and renderDummy first fill the shared layout fields and
 * then call renderMarker and drawDirection, which read those fields, so the helpers must run only
 * after one of them has set the fields. The dummy view fixes the yaw shift at 0, so S sits at the
 * center.
 */
package pl.elletec.mods.impl;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

import org.lwjgl.opengl.GL11;

import pl.elletec.hud.ScreenPosition;
import pl.elletec.mods.ModDraggable;

public class CompassModule extends ModDraggable {

	/**
	 * These layout values are recomputed on every draw and shared with renderMarker and
	 * drawDirection; they carry nothing from one frame to the next.
	 */
	private int clientWidth;
	private int spreadWidth;
	private int barWidth;
	private int centerX;
	private int offY;
	private int offsetAll = 0;

	/**
	 * Both fields are public and can change. width is also the bar width that drives the fading,
	 * and height places the labels a third of the way down.
	 */
	public int width = 120;
	public int height = 20;

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public void render(ScreenPosition pos) {
		ScaledResolution sr = new ScaledResolution(Minecraft.getMinecraft());
		clientWidth = sr.getScaledWidth();
		int clientHeight = sr.getScaledHeight();
		if (clientWidth / 2 >= 860) {
			spreadWidth = Math.min(clientWidth * 4 / 3, clientHeight * 4 / 3);
		}
		// The spread is the pixel width that one full turn of 360 degrees covers. On a 960 by 540
		// scaled screen it is min(960, 960) = 960, so each degree moves the labels about 2.7
		// pixels.
		spreadWidth = Math.min(clientWidth, clientHeight * 16 / 9);
		barWidth = getWidth();
		centerX = pos.getAbsoluteX() + barWidth / 2;
		offY = pos.getAbsoluteY();
		// Yaw is cut to whole degrees and folded into 0..360, then turned into a pixel shift: with
		// spread 960 and yaw 90 the shift is 240.
		int direction = normalize((int) Minecraft.getMinecraft().thePlayer.rotationYaw);
		offsetAll = spreadWidth * direction / 360;
		renderMarker();
		drawDirection("S", 0, 1.5);
		drawDirection("W", 90, 1.5);
		drawDirection("N", 180, 1.5);
		drawDirection("E", 270, 1.5);
		drawDirection("SW", 45, 1.0);
		drawDirection("NW", 135, 1.0);
		drawDirection("NE", 225, 1.0);
		drawDirection("SE", 315, 1.0);
		drawDirection("15", 15, 0.75);
		drawDirection("30", 30, 0.75);
		drawDirection("60", 60, 0.75);
		drawDirection("75", 75, 0.75);
		drawDirection("105", 105, 0.75);
		drawDirection("120", 120, 0.75);
		drawDirection("150", 150, 0.75);
		drawDirection("165", 165, 0.75);
		drawDirection("195", 195, 0.75);
		drawDirection("210", 210, 0.75);
		drawDirection("240", 240, 0.75);
		drawDirection("255", 255, 0.75);
		drawDirection("285", 285, 0.75);
		drawDirection("300", 300, 0.75);
		drawDirection("330", 330, 0.75);
		drawDirection("345", 345, 0.75);
	}

	@Override
	public void renderDummy(ScreenPosition pos) {
		ScaledResolution sr = new ScaledResolution(Minecraft.getMinecraft());
		clientWidth = sr.getScaledWidth();
		int clientHeight = sr.getScaledHeight();
		spreadWidth = Math.min(clientWidth, clientHeight * 16 / 9);
		barWidth = getWidth();
		centerX = pos.getAbsoluteX() + barWidth / 2;
		offY = pos.getAbsoluteY();
		offsetAll = 0;
		renderMarker();
		drawDirection("S", 0, 1.5);
		drawDirection("W", 90, 1.5);
		drawDirection("N", 180, 1.5);
		drawDirection("E", 270, 1.5);
		drawDirection("SW", 45, 1.0);
		drawDirection("NW", 135, 1.0);
		drawDirection("NE", 225, 1.0);
		drawDirection("SE", 315, 1.0);
		drawDirection("15", 15, 0.75);
		drawDirection("30", 30, 0.75);
		drawDirection("60", 60, 0.75);
		drawDirection("75", 75, 0.75);
		drawDirection("105", 105, 0.75);
		drawDirection("120", 120, 0.75);
		drawDirection("150", 150, 0.75);
		drawDirection("165", 165, 0.75);
		drawDirection("195", 195, 0.75);
		drawDirection("210", 210, 0.75);
		drawDirection("240", 240, 0.75);
		drawDirection("255", 255, 0.75);
		drawDirection("285", 285, 0.75);
		drawDirection("300", 300, 0.75);
		drawDirection("330", 330, 0.75);
		drawDirection("345", 345, 0.75);
	}

	

	/**
	 * Texturing is turned off so the triangle is filled with the plain color set below. It is
	 * turned back on afterwards because the text drawn next needs it.
	 */
	private void renderMarker() {
		Tessellator tessellator = Tessellator.getInstance();
		WorldRenderer worldrenderer = tessellator.getWorldRenderer();
		GlStateManager.enableBlend();
		GlStateManager.disableTexture2D();
		GlStateManager.tryBlendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
		int colorMarker = 0x000000;
		// The marker color is split into red, green and blue fractions; 0x000000 gives black at
		// full alpha.
		GlStateManager.color((colorMarker >> 16 & 255) / 255.0F, (colorMarker >> 8 & 255) / 255.0F, (colorMarker & 255) / 255.0F, 1.0F);
		// The three vertices form a small triangle pointing down at the center.
		worldrenderer.begin(GL11.GL_TRIANGLE_FAN, DefaultVertexFormats.POSITION);
		worldrenderer.pos(centerX, offY + 3, 0.0D).endVertex();
		worldrenderer.pos(centerX + 3, offY, 0.0D).endVertex();
		worldrenderer.pos(centerX - 3, offY, 0.0D).endVertex();
		tessellator.draw();
		GlStateManager.enableTexture2D();
		GlStateManager.disableBlend();
	}

	private void drawDirection(String dir, int degrees, double scale) {
		// A label's offset is its own pixel position minus the yaw shift: with spread 960 and yaw
		// 90, W at 90 gives 0 and 105 gives 280 - 240 = 40.
		int offset = spreadWidth * degrees / 360 - offsetAll;
		// wrap the offset so the label stays within half a spread of the center
		if (offset > spreadWidth / 2) {
			offset -= spreadWidth;
		}
		if (offset < -spreadWidth / 2) {
			offset += spreadWidth;
		}
		
		// Opacity falls in a straight line from 1 at the center to 0 at half the bar width. With
		// width 120, an offset of 40 gives 1 - 40/60 = 0.33, while N at offset 240 goes negative.
		double opacity = 1.0 - (Math.abs(offset) / (barWidth / 2.0));

		// With a 120 pixel bar, the 0.1 cutoff hides any label more than 54 pixels from the
		// center.
		if (opacity > 0.1) {
			int textColor = 0xFF0000;
			// Shift binds tighter than OR, so the opacity becomes the alpha byte laid over the red
			// RGB value: opacity 0.5 gives alpha 127.
			int color = textColor | (int) (opacity * 255) << 24;
			// Centers the label on its offset using its scaled width.
			int posX = centerX + offset - (int) (mc.fontRendererObj.getStringWidth(dir) * scale / 2);
			// With a font height of 9, the subtracted term cuts to 0 for every scale used here (9
			// * 1.5 / 200 = 0.0675), so the labels sit height/3 below the top.
			int posY = offY + height / 3 - (int) (mc.fontRendererObj.FONT_HEIGHT * scale / 200);
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glPushMatrix();
			// Translating by -pos*(scale-1) before scaling maps (posX, posY) back onto itself, so
			// each label grows from its own corner: with scale 1.5 and posX 100 the shift is -50,
			// and 1.5*100 - 50 = 100.
			GL11.glTranslated(-posX * (scale - 1), -posY * (scale - 1), 0);
			GL11.glScaled(scale, scale, 1);
			mc.fontRendererObj.drawStringWithShadow(dir, posX, posY, color);
			GL11.glPopMatrix();
			GL11.glDisable(GL11.GL_BLEND);
		}
		
	}

	/**
	 * Folds yaw into 0..360, so 725 becomes 5 and -450 becomes 270. Java's % keeps the sign, so
	 * negative values skip the first branch and are raised by the loop. A value of exactly 360 is
	 * kept; it shifts every label by one whole spread, which wraps back to the same picture as 0.
	 */
	private int normalize(int direction) {
		if (direction > 360) {
			direction %= 360;
		}
		while (direction < 0) {
			direction += 360;
		}
		return direction;
	}

	@Override
	public boolean drawOutputBox() {
		return false;
	}
}
