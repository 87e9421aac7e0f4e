// Stand-in for Minecraft 1.8.9's ModelBiped (host, not rebuilt): the body parts; the head follows the look.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public class ModelBiped extends ModelBase {
    public ModelRenderer bipedHead, bipedHeadwear, bipedBody, bipedRightArm, bipedLeftArm, bipedRightLeg, bipedLeftLeg;

    public ModelBiped(float scale) {
        bipedHead = new ModelRenderer(this, 0, 0);
        bipedHeadwear = new ModelRenderer(this, 0, 0);
        bipedBody = new ModelRenderer(this, 0, 0);
        bipedRightArm = new ModelRenderer(this, 0, 0);
        bipedLeftArm = new ModelRenderer(this, 0, 0);
        bipedRightLeg = new ModelRenderer(this, 0, 0);
        bipedLeftLeg = new ModelRenderer(this, 0, 0);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
        bipedHead.rotateAngleY = netHeadYaw / (180F / (float) Math.PI);
        bipedHead.rotateAngleX = headPitch / (180F / (float) Math.PI);
        // Arms are reset to rest and legs are left untouched; the real model swings both with
        // limbSwing.
        for (ModelRenderer arm : new ModelRenderer[]{bipedRightArm, bipedLeftArm}) {
            arm.rotateAngleX = 0;
            arm.rotateAngleY = 0;
            arm.rotateAngleZ = 0;
        }
    }
}
