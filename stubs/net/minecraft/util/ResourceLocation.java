// Stand-in for Minecraft 1.8.9's ResourceLocation (host, not rebuilt): a "domain:path" name.
package net.minecraft.util;

public class ResourceLocation {
    private final String domain, path;

    public ResourceLocation(String name) {
        int i = name.indexOf(':');
        // Keeps domain case; Minecraft lowercases it.
        domain = i < 0 ? "minecraft" : name.substring(0, i);
        path = name.substring(i + 1);
    }

    public String getResourcePath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return domain + ":" + path;
    }
}
