/*
 * Spawns rings of cloud and water-splash particles 3.5 blocks above a given entity, through one
 * shared instance returned by getINSTANCE.
 */
package pl.elletec.particle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumParticleTypes;

public class CloudParticle {
    private static CloudParticle INSTANCE = new CloudParticle();

    public void render(Entity entity) {

        // Nothing spawns while the game lacks input focus or while the local player, not the given
        // entity, is sprinting.
        if(!Minecraft.getMinecraft().inGameHasFocus) {
            return;
        }

        if(Minecraft.getMinecraft().thePlayer.isSprinting()) {
            return;
        }
        final double increment = 1.032D;
        float radius = 0.5F;

        // i takes 20 values, 0 to 19.608 in steps of 1.032 (about 3.1 turns). Each step puts one
        // cloud on the 0.5-radius ring, plus one splash and one cloud on a 0.1-radius inner ring,
        // all with zero velocity.
        for (double i = 0; i < 20; i += increment) {
            float x = radius *  (float) Math.sin(i);
            float z = radius * (float) Math.cos(i);
            float xw = 0.1F * (float) Math.sin(i);
            float zw = 0.1F * (float) Math.cos(i);

            WorldClient world = Minecraft.getMinecraft().theWorld;
            world.spawnParticle(EnumParticleTypes.WATER_SPLASH, entity.posX + xw, entity.posY + 3.5D, entity.posZ + zw, 0.0d, 0.0d, 0.0d, 0);
            world.spawnParticle(EnumParticleTypes.CLOUD, entity.posX + x, entity.posY + 3.5D, entity.posZ + z,0.0d, 0.0d, 0.0d,0);
            world.spawnParticle(EnumParticleTypes.CLOUD, entity.posX + xw, entity.posY + 3.5D, entity.posZ + zw,0.0d, 0.0d, 0.0d, 0);
        }
    }


    public static CloudParticle getINSTANCE() {
        return INSTANCE;
    }
}
