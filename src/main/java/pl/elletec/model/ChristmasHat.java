/*
 * Draws a hat model on an entity's head. The texture comes through TextureDownloader and the shape
 * from a local OBJ file. The one instance from getINSTANCE holds the texture, model and download
 * flag for every entity it draws. Each render call starts a download if none is pending, loads the
 * model once a texture is set, then draws it turned like the head and clears the texture so the
 * next call begins again.
 */
package pl.elletec.model;

import java.io.File;
import java.io.FileNotFoundException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import pl.elletec.helper.TextureDownloader;
import pl.elletec.model.obj.OBJLoader;
import pl.elletec.model.obj.Obj;

public class ChristmasHat {

    private final static ChristmasHat INSTANCE = new ChristmasHat();
    private Obj hatModel = null;
    private ResourceLocation hatImageLocation = null;
    private boolean hasTriedToDownload;

    /**
     * Set true after a draw and false when a helmet hides the hat; calls that draw nothing leave
     * it unchanged.
     */
    public boolean render = false;

    public void render(Entity entity, ModelRenderer bipedHead) {

        // This shift is made outside any push, so it stays on the caller's matrix even when the
        // hat is not drawn.
        if (entity.isSneaking()) {
            GlStateManager.translate(0.0, 0.05, 0.0);
        }

        // The flag allows one request until a draw clears it; the callback stores whatever
        // location the downloader hands back.
        if (hatImageLocation == null && !hasTriedToDownload) {
            hasTriedToDownload = true;
            TextureDownloader.downloadAndSetTexture("https://pack.example/elletec/hat/"
                    + "christmas.png", rl -> hatImageLocation = rl);
        }


        if (hatImageLocation != null) {
            try {
                Minecraft.getMinecraft().getTextureManager().bindTexture(hatImageLocation);
                // The model is reread on every call that has a texture. The path becomes a File
                // relative to the working directory, and a missing file escapes as a
                // RuntimeException.
                hatModel = OBJLoader.loadModel(
                        new File(new ResourceLocation("ElleTec/hat/christmas.obj")
                                .getResourcePath()));
            } catch (FileNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
        if (hatModel != null && hatImageLocation != null) {


            // Slot 4 is the helmet slot, read from the drawn entity. Returning here comes before
            // pushMatrix, so no pop is owed.
            if (((EntityLivingBase) entity).getEquipmentInSlot(4) != null) {
                render = false;
                return;
            }


            GlStateManager.pushMatrix();

            if (bipedHead.rotateAngleZ != 0.0F) {
                // Head angles are radians and GlStateManager takes degrees, so 0.5 rad becomes
                // about 28.6 degrees.
                GlStateManager.rotate(bipedHead.rotateAngleZ * (180F / (float) Math.PI), 0.0F, 0.0F, 1.0F);
            }

            if (bipedHead.rotateAngleY != 0.0F) {
                GlStateManager.rotate(bipedHead.rotateAngleY * (180F / (float) Math.PI), 0.0F, 1.0F, 0.0F);
            }

            if (bipedHead.rotateAngleX != 0.0F) {
                GlStateManager.rotate(bipedHead.rotateAngleX * (180F / (float) Math.PI), 1.0F, 0.0F, 0.0F);
            }

            // The translate runs in scaled units, so -7 moves the hat 0.28 blocks along negative
            // y.
            GlStateManager.scale(0.04f, 0.04f, 0.04f);
            GlStateManager.translate(0.0, -7, -0.1);
            GlStateManager.rotate(-180F, 0.0F, 0.0F, 0.0F);

            OBJLoader objLoader = new OBJLoader();
            objLoader.render(hatModel);
            render = true;

            GlStateManager.popMatrix();
            hatImageLocation = null;
            hasTriedToDownload = false;
        }

    }

    public static ChristmasHat getINSTANCE() {
        return INSTANCE;
    }
}
