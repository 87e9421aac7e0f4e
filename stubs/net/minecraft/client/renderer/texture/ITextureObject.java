// Stand-in for Minecraft 1.8.9's ITextureObject (host, not rebuilt): a loaded texture.
package net.minecraft.client.renderer.texture;

public interface ITextureObject {
    int getGlTextureId();
}
