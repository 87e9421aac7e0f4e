// Stand-in for Minecraft 1.8.9's Tessellator (host, not rebuilt): draws nothing.
package net.minecraft.client.renderer;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();
    private final WorldRenderer worldRenderer = new WorldRenderer();

    public static Tessellator getInstance() {
        return INSTANCE;
    }

    public WorldRenderer getWorldRenderer() {
        return worldRenderer;
    }

    /**
     * Leaves the buffer as is; Minecraft draws and resets it.
     */
    public void draw() {
    }
}
