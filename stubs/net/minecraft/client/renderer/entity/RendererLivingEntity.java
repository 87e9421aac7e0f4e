// Stand-in for Minecraft 1.8.9's RendererLivingEntity (host, not rebuilt): a renderer holding its model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;

public class RendererLivingEntity extends Render {
    protected ModelBase mainModel;

    public RendererLivingEntity(RenderManager renderManager, ModelBase model) {
        super(renderManager);
        this.mainModel = model;
    }

    public ModelBase getMainModel() {
        return mainModel;
    }
}
