// Stand-in for Minecraft 1.8.9's Render (host, not rebuilt): the base entity renderer.
package net.minecraft.client.renderer.entity;

public class Render {
    protected final RenderManager renderManager;

    public Render(RenderManager renderManager) {
        this.renderManager = renderManager;
    }
}
