// Stand-in for Minecraft 1.8.9's DynamicTexture (host, not rebuilt): a texture made from an image.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.util.concurrent.atomic.AtomicInteger;

public class DynamicTexture implements ITextureObject {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    /**
     * Ids come from a counter, not from OpenGL as in Minecraft.
     */
    private final int id = NEXT_ID.getAndIncrement();
    private final BufferedImage image;

    public DynamicTexture(BufferedImage image) {
        this.image = image;
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    @Override
    public int getGlTextureId() {
        return id;
    }
}
