// Stand-in for Minecraft 1.8.9's VertexFormat (host, not rebuilt): a marker.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}
