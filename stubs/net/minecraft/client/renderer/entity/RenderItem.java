// Stand-in for Minecraft 1.8.9's RenderItem (host, not rebuilt): draws no item.
package net.minecraft.client.renderer.entity;

import net.minecraft.item.ItemStack;

public class RenderItem {
    public void renderItemAndEffectIntoGUI(ItemStack stack, int x, int y) {
    }
}
