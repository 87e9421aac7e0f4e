// Stand-in for Minecraft 1.8.9's ModelPlayer (host, not rebuilt): the biped with sleeve layers that follow the arms.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public class ModelPlayer extends ModelBiped {
    public ModelRenderer bipedLeftArmwear, bipedRightArmwear;

    public ModelPlayer(float scale, boolean smallArms) {
        super(scale);
        bipedLeftArmwear = new ModelRenderer(this, 0, 0);
        bipedRightArmwear = new ModelRenderer(this, 0, 0);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
        // Only sleeves follow; the real model also copies legs and body to pants and jacket.
        copyModelAngles(bipedLeftArm, bipedLeftArmwear);
        copyModelAngles(bipedRightArm, bipedRightArmwear);
    }
}
