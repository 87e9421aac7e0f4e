// Stand-in for Minecraft 1.8.9's EnumParticleTypes (host, not rebuilt): the particle types used.
package net.minecraft.util;

public enum EnumParticleTypes {
    CLOUD, WATER_SPLASH, SMOKE_NORMAL
}
