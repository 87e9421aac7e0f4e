/*
 * Builds a three-segment tail from boxes and draws it with a texture fetched through
 * TextureDownloader. The texture location and download flag are static, so every TailModel shares
 * one pending download and one texture. render(id) requests a texture for a non-zero id, binds and
 * draws once it is set, then clears both so the following call requests it again.
 */
package pl.elletec.model;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import pl.elletec.helper.TextureDownloader;

public class TailModel extends ModelBase {


    private ModelRenderer tail1 = new ModelRenderer(this, 0, 0);
    private ModelRenderer tail2 = new ModelRenderer(this, 0, 0);
    private ModelRenderer tail3 = new ModelRenderer(this, 0, 0);

    public static ResourceLocation tail = null;
    public static boolean hasTriedToDownload = false;

    public TailModel() {


        tail1.addBox(-1.034F, 10.400F, 0.05F, 2, 2, 10, .001F);
        tail2.addBox(-1.034F, 12.500F, 3.751F, 2, 2, 8, .001F);
        tail3.addBox(-1.034F, 16.469F, 3.8F, 2, 2, 7, .001F);

        GlStateManager.enableTexture2D();
        // Angles are radians past a full turn: 6.64 minus 2π leaves about 0.36 rad, near 20
        // degrees, and the next two tip to about 38 and 66 degrees.
        tail1.rotateAngleX = 6.64F;
        tail2.rotateAngleX = 6.9455557F;
        tail3.rotateAngleX = 7.44f;
        tail1.setRotationPoint(0, -1, -1);
        tail1.setTextureSize(16, 64);
        tail2.setRotationPoint(0, -1, -1);
        tail2.setTextureSize(16, 64);
        tail3.setRotationPoint(0, -1, -1);
        tail3.setTextureSize(16, 64);
    }

    public void render(int id) {

        // An id of 0 never starts a download, so nothing is drawn for it unless a texture is
        // already set.
        if (tail == null && !hasTriedToDownload && id != 0) {
            hasTriedToDownload = true;
            // The id is spliced into the requested file name, so each id selects its own tail
            // image.
            TextureDownloader.downloadAndSetTexture("http://pack.example/elletec/tails/tail" + id + ".png", rl -> tail = rl);
        }


        if (tail != null) {

            Minecraft.getMinecraft().getTextureManager().bindTexture(tail);
            postRender();
            tail = null;
            hasTriedToDownload = false;
        }


    }

    private void postRender() {
        GL11.glPushMatrix();
        renderTail();
        // Colour is not saved by the matrix stack, so it is reset to opaque white before the pop.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glPopMatrix();
    }

    private void renderTail() {
        GL11.glPushMatrix();

        GL11.glTranslatef(0, 0, -0.0125f);

        // 0.0625 is one sixteenth, turning box sizes given in pixels into block units.
        this.tail1.render(0.0625F);
        this.tail2.render(0.0625F);
        this.tail3.render(0.0625F);

        GL11.glPopMatrix();
    }

}
