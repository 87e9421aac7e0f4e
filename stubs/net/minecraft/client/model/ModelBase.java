// Stand-in for Minecraft 1.8.9's ModelBase (host, not rebuilt): a model's pose hooks.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

/**
 * Unlike Minecraft's ModelBase, this stub has no render method and no list of model boxes.
 */
public class ModelBase {
    public int textureWidth = 64;
    public int textureHeight = 32;

    public static void copyModelAngles(ModelRenderer source, ModelRenderer dest) {
        dest.rotateAngleX = source.rotateAngleX;
        dest.rotateAngleY = source.rotateAngleY;
        dest.rotateAngleZ = source.rotateAngleZ;
        dest.rotationPointX = source.rotationPointX;
        dest.rotationPointY = source.rotationPointY;
        dest.rotationPointZ = source.rotationPointZ;
    }

    public void setLivingAnimations(EntityLivingBase e, float limbSwing, float limbSwingAmount, float partialTicks) {
    }

    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
    }
}
