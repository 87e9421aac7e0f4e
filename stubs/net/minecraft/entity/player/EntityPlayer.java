// Stand-in for Minecraft 1.8.9's EntityPlayer (host, not rebuilt): armour by slot.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public class EntityPlayer extends EntityLivingBase {
    public ItemStack getCurrentArmor(int slot) {
        return getEquipmentInSlot(slot + 1);
    }
}
