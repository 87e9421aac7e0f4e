// Stand-in for Minecraft 1.8.9's WorldRenderer (host, not rebuilt): takes vertices and keeps none.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class WorldRenderer {
    /**
     * Lacks Minecraft's throw if already building.
     */
    public void begin(int mode, VertexFormat format) {
    }

    public WorldRenderer pos(double x, double y, double z) {
        return this;
    }

    public WorldRenderer color(float r, float g, float b, float a) {
        return this;
    }

    public void endVertex() {
    }
}
