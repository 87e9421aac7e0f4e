// Stand-in for Minecraft 1.8.9's ModelRenderer (host, not rebuilt): a model part's angles and pivot; draws nothing.
package net.minecraft.client.model;

public class ModelRenderer {
    public float rotateAngleX, rotateAngleY, rotateAngleZ;
    public float rotationPointX, rotationPointY, rotationPointZ;

    public ModelRenderer(ModelBase model, int texOffX, int texOffY) {
    }

    public void addBox(float x, float y, float z, int w, int h, int d, float scale) {
    }

    public void setRotationPoint(float x, float y, float z) {
        rotationPointX = x;
        rotationPointY = y;
        rotationPointZ = z;
    }

    /**
     * Ignores the size; Minecraft stores it for texture mapping.
     */
    public ModelRenderer setTextureSize(int w, int h) {
        return this;
    }

    public void render(float scale) {
    }
}
