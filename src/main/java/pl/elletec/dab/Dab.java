/*
 * Extends the player model with a dab pose. setLivingAnimations stores the partial tick, and
 * setRotationAngles, after the normal pose, blends the arms and head toward fixed angles by a
 * fraction taken from DabModule's hold counter. The local player follows the interpolated counter,
 * while other players take the full pose whenever DabModule.dab is set. In first-person view the
 * method also rotates and shifts the current GL matrix for the local player.
 */
package pl.elletec.dab;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

import pl.elletec.mods.impl.DabModule;

public class Dab extends ModelPlayer {
    private ModelBase oldModel;
    /**
     * Holds the partial tick from the last setLivingAnimations call, which setRotationAngles uses
     * to interpolate the hold counter.
     */
    private float thirdPersonPartialTicks;

    public Dab(ModelBase oldModel, float scale, boolean smallArms) {
        super(scale, smallArms);
    }

    @Override
    public void setLivingAnimations(EntityLivingBase entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTickTime) {
        super.setLivingAnimations(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTickTime);

        thirdPersonPartialTicks = partialTickTime;
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
        // first, invoke on the super class
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);

        float entityId = entityIn.getEntityId();
        boolean isOurPlayer = (entityId == Minecraft.getMinecraft().thePlayer.getEntityId());
        
        // The pose runs when the dab flag is set, or for the local player while the previous hold
        // counter is above zero, so the pose can ease out.
        if (DabModule.dab || (isOurPlayer && DabModule.prevDabbingHeld > 0)) {
            // Interpolates the hold counter between ticks and divides by 8, so a counter of 8
            // gives the full pose. Example: previous 4, current 6 and partial 0.5 give 5/8 =
            // 0.625, so the right arm's X angle becomes -56.25 degrees.
            float heldPercent = (DabModule.prevDabbingHeld + (DabModule.dabbingHeld - DabModule.prevDabbingHeld) * thirdPersonPartialTicks) / 8f;

            if (!isOurPlayer) {
                heldPercent = 1;
            }

            // right arm
            bipedRightArm.rotateAngleX = (float) Math.toRadians(-90f * heldPercent);
            bipedRightArm.rotateAngleY = (float) Math.toRadians(-35f * heldPercent);

            bipedRightArmwear.rotateAngleX = (float) Math.toRadians(-90f * heldPercent);
            bipedRightArmwear.rotateAngleY = (float) Math.toRadians(-35f * heldPercent);

            // left arm
            bipedLeftArm.rotateAngleX = (float) Math.toRadians(15f * heldPercent);
            bipedLeftArm.rotateAngleY = (float) Math.toRadians(15f * heldPercent);
            bipedLeftArm.rotateAngleZ = (float) Math.toRadians(-110f * heldPercent);

            bipedLeftArmwear.rotateAngleX = (float) Math.toRadians(15f * heldPercent);
            bipedLeftArmwear.rotateAngleY = (float) Math.toRadians(15f * heldPercent);
            bipedLeftArmwear.rotateAngleZ = (float) Math.toRadians(-110f * heldPercent);

            float rotationX = entityIn.rotationPitch;
            // Works out to pitch times (1 - h) plus 45 times h, in degrees: at h 0 the head keeps
            // its pitch, and at h 1 it sits at 45 degrees. The yaw below blends the same way
            // toward 35 degrees.
            bipedHead.rotateAngleX = (float) Math.toRadians(-rotationX * heldPercent) + (float) Math.toRadians(45f * heldPercent + rotationX);
            // The cast requires entityIn to be an EntityPlayer, and the line below requires its
            // renderer to be a RenderPlayer.
            float rotationY = ((EntityPlayer) entityIn).renderYawOffset - entityIn.rotationYaw;
            bipedHead.rotateAngleY = (float) Math.toRadians(rotationY * heldPercent) + (float) Math.toRadians(35f * heldPercent - rotationY);

            RenderPlayer render = (RenderPlayer) Minecraft.getMinecraft().getRenderManager().getEntityRenderObject(entityIn);
            ModelPlayer modelPlayer = render.getMainModel();

            copyModelAngles(modelPlayer.bipedRightArm, bipedRightArm);
            copyModelAngles(modelPlayer.bipedLeftArm, bipedLeftArm);
            copyModelAngles(modelPlayer.bipedHead, bipedHead);
            copyModelAngles(modelPlayer.bipedHeadwear, bipedHeadwear);
            // Runs after the headwear copy above, so the headwear ends with the head's angles.
            copyModelAngles(bipedHead, bipedHeadwear);


            if (isOurPlayer) {
                // The first-person tilt applies only in first-person view.
                if (Minecraft.getMinecraft().gameSettings.thirdPersonView == 0) {
                    // Recomputed with DabModule's first-person partial tick instead of the one
                    // stored by setLivingAnimations.
                    heldPercent = (DabModule.prevDabbingHeld + (DabModule.dabbingHeld - DabModule.prevDabbingHeld) * DabModule.firstPersonPartialTicks) / 8f;

                    // These rotations and the translation act on the current GL matrix and are
                    // scaled by the same fraction, so the tilt grows as the pose builds.
                    GlStateManager.rotate(-50f * heldPercent, 1, 0, 0);
                    GlStateManager.rotate(30f * heldPercent, 0, 1, 0);
                    GlStateManager.rotate(-30f * heldPercent, 0, 0, 1);

                    GlStateManager.translate(-0.3 * heldPercent, -0.2 * heldPercent, -0.5 * heldPercent);
                }
            }
        }
    }
}
