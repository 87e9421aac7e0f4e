// Stand-in for Minecraft 1.8.9's RenderManager (host, not rebuilt): finds the renderer of an entity.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class RenderManager {
    private final RenderPlayer playerRenderer = new RenderPlayer(this, false);

    public Render getEntityRenderObject(Entity e) {
        // Knows only players; others give null.
        return e instanceof EntityPlayer ? playerRenderer : null;
    }
}
