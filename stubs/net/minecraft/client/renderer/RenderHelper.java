// Stand-in for Minecraft 1.8.9's RenderHelper (host, not rebuilt): lighting switches that do nothing.
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void enableStandardItemLighting() {
    }
}
