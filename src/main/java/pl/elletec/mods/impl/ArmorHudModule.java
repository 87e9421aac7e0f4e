/*
 * Draws the four worn armor pieces as item icons, each followed by its remaining durability and
 * its maximum durability as text. render decides whether anything is drawn, drawArmorIcons walks
 * the armor slots, and renderItemStack draws one stack and then resets the GL state it changed.
 */
package pl.elletec.mods.impl;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

import pl.elletec.helper.ChatHelper;
import pl.elletec.hud.ScreenPosition;
import pl.elletec.mods.ModDraggable;

public class ArmorHudModule extends ModDraggable {

	@Override
	public int getWidth() {
		// The width is measured from a fixed label string with the font, not from the icons and
		// numbers that are drawn.
		return font.getStringWidth("ArmorStatus");
	}

	@Override
	public int getHeight() {
		return 30;
	}

	@Override
	public void render(final ScreenPosition pos) {
		// Draws only while the game has focus, while no screen is open, or while the chat screen
		// is open, so any other open screen hides the icons.
		if(mc.inGameHasFocus || mc.currentScreen == null || mc.currentScreen instanceof GuiChat) 
			drawArmorIcons();
	}

	@Override
	public void renderDummy(final ScreenPosition pos) {
		mc.fontRendererObj.drawString("ArmorHud", pos.getAbsoluteX(),pos.getAbsoluteY(), -1);
	}
	
	private void drawArmorIcons() {
		final EntityPlayerSP player = mc.thePlayer;
		// Slot i is placed i+5 pixels right of the position and 15*i pixels above it, so slot 3
		// lands at x+8, y-45.
		for(int i = 0; i < 4; ++i)  renderItemStack(player.getCurrentArmor(i), pos.getAbsoluteX() + i + 5, pos.getAbsoluteY() + i * -15);
	}

	private void renderItemStack(final ItemStack stack, final int x, final int y) {
		// An empty slot gives null and is skipped, which leaves a gap at that spot.
		if (stack != null) {
			GL11.glEnable(GL11.GL_BLEND);
			// This push is matched by the pop at the end, so the matrix stack stays balanced for
			// later drawing.
			GL11.glPushMatrix();
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			RenderHelper.enableStandardItemLighting();
			final RenderItem itemRenderer = Minecraft.getMinecraft().getRenderItem();
			itemRenderer.renderItemAndEffectIntoGUI(stack, x, y);
			// Remaining durability is the maximum minus the damage: a stack with maximum 240 and
			// damage 40 shows 200, and the next line shows /240 a further 20 pixels right.
			mc.fontRendererObj.drawString(ChatHelper.parse("&f" + (stack.getMaxDamage() - stack.getItemDamage())), x + 20, y, 0);
			mc.fontRendererObj.drawString(ChatHelper.parse("&f/" + stack.getMaxDamage()), x + 40, y, 0);
			// Lighting is turned off again after the item lighting enabled above.
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glPopMatrix();
		}
	}	
}
