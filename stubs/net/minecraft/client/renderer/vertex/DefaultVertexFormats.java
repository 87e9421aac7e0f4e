// Stand-in for Minecraft 1.8.9's DefaultVertexFormats (host, not rebuilt): the formats used.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final VertexFormat POSITION = new VertexFormat();
}
