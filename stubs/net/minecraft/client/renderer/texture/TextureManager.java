// Stand-in for Minecraft 1.8.9's TextureManager (host, not rebuilt): textures by name; remembers the bound one.
package net.minecraft.client.renderer.texture;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, ITextureObject> textures = new ConcurrentHashMap<>();
    private final AtomicInteger counter = new AtomicInteger();
    public volatile ResourceLocation bound;

    public void bindTexture(ResourceLocation location) {
        // Only records it; Minecraft also loads and binds it.
        bound = location;
    }

    public boolean loadTexture(ResourceLocation location, ITextureObject texture) {
        textures.put(location, texture);
        return true;
    }

    public ITextureObject getTexture(ResourceLocation location) {
        return location == null ? null : textures.get(location);
    }

    public ResourceLocation getDynamicTextureLocation(String name, DynamicTexture texture) {
        // Shares one counter across names; Minecraft counts per name.
        ResourceLocation location = new ResourceLocation("dynamic/" + name + "_" + counter.incrementAndGet());
        loadTexture(location, texture);
        return location;
    }

    public void deleteTexture(ResourceLocation location) {
        if (location != null) {
            textures.remove(location);
        }
    }
}
