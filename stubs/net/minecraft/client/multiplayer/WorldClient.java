// Stand-in for Minecraft 1.8.9's WorldClient (host, not rebuilt): the world; counts particles by type.
package net.minecraft.client.multiplayer;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.storage.WorldInfo;

public class WorldClient {
    public final Map<EnumParticleTypes, Integer> particles = new EnumMap<>(EnumParticleTypes.class);
    private final WorldInfo worldInfo = new WorldInfo();

    /**
     * Ignores position and speed; Minecraft passes them to the particle renderers.
     */
    public synchronized void spawnParticle(EnumParticleTypes type, double x, double y, double z, double vx, double vy, double vz, int... params) {
        particles.merge(type, 1, Integer::sum);
    }

    public WorldInfo getWorldInfo() {
        return worldInfo;
    }
}
