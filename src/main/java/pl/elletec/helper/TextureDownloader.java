/*
 * Loads a remote image into a client texture in the background. A new thread opens the URL,
 * decodes the image with ImageIO and registers it with the texture manager. The callback then runs
 * on that same download thread, not the client's main thread. Callers get no return value and must
 * rely on the callback alone.
 */
package pl.elletec.helper;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.util.ResourceLocation;

public class TextureDownloader {

    /**
     * Fetches the image on its own thread, makes it a dynamic texture and hands its location to the
     * callback. A failed fetch hands nothing.
     */
    public static void downloadAndSetTexture(String url, Consumer<ResourceLocation> callback) {
        new Thread(() -> {
            try {
                URLConnection connection = new URL(url).openConnection();
                // Set before getInputStream, because a URLConnection's request headers cannot be
                // changed once it has connected.
                connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; Win64; x64; rv:47.0) Gecko/20100101 Firefox/47.0");
                BufferedImage image;
                try (InputStream in = connection.getInputStream()) {
                    image = ImageIO.read(in);
                }
                // ImageIO.read returns null when no reader recognises the data; the callback is
                // then skipped, just as after an exception.
                if (image != null) {
                    // The texture manager chooses the full location name from the given prefix;
                    // that returned location is what the callback receives.
                    callback.accept(Minecraft.getMinecraft().getTextureManager().getDynamicTextureLocation("elletec", new DynamicTexture(image)));
                }
            } catch (Exception e) {
                System.err.println("Error: " + e.getMessage());
            }
        }, "ElleTec texture download").start();
    }
}
