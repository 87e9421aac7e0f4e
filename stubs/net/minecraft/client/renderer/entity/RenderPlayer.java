// Stand-in for Minecraft 1.8.9's RenderPlayer (host, not rebuilt): the player renderer and its model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelPlayer;

public class RenderPlayer extends RendererLivingEntity {
    public RenderPlayer(RenderManager renderManager, boolean smallArms) {
        super(renderManager, new ModelPlayer(0.0F, smallArms));
    }

    @Override
    public ModelPlayer getMainModel() {
        return (ModelPlayer) mainModel;
    }
}
