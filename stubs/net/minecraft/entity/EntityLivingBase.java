// Stand-in for Minecraft 1.8.9's EntityLivingBase (host, not rebuilt): held item, armour and potion effects.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;

public class EntityLivingBase extends Entity {
    public float renderYawOffset;
    private final ItemStack[] equipment = new ItemStack[5];
    private final List<PotionEffect> effects = new ArrayList<>();

    public ItemStack getEquipmentInSlot(int slot) {
        return equipment[slot];
    }

    public void setCurrentItemOrArmor(int slot, ItemStack stack) {
        equipment[slot] = stack;
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return effects;
    }

    /**
     * Keeps repeats of an id; Minecraft merges them into one.
     */
    public void addPotionEffect(PotionEffect effect) {
        effects.add(effect);
    }
}
