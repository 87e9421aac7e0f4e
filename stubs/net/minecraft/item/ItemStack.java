// Stand-in for Minecraft 1.8.9's ItemStack (host, not rebuilt): a named item with its wear.
package net.minecraft.item;

public class ItemStack {
    private final String name;
    private final int maxDamage, itemDamage;

    public ItemStack(String name, int maxDamage, int itemDamage) {
        this.name = name;
        this.maxDamage = maxDamage;
        this.itemDamage = itemDamage;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public int getItemDamage() {
        return itemDamage;
    }
}
