// Stand-in for Minecraft 1.8.9's Timer (host, not rebuilt): the partial tick of the frame.
package net.minecraft.util;

public class Timer {
    public float renderPartialTicks;
}
