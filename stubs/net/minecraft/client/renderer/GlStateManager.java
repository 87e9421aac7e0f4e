// Stand-in for Minecraft 1.8.9's GlStateManager (host GL state, not rebuilt): calls change nothing visible.
package net.minecraft.client.renderer;

public class GlStateManager {
    public static void pushMatrix() {
    }

    public static void popMatrix() {
    }

    public static void translate(double x, double y, double z) {
    }

    public static void translate(float x, float y, float z) {
    }

    public static void rotate(float angle, float x, float y, float z) {
    }

    public static void scale(float x, float y, float z) {
    }

    public static void scale(double x, double y, double z) {
    }

    public static void color(float r, float g, float b, float a) {
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void enableTexture2D() {
    }

    public static void disableTexture2D() {
    }

    public static void tryBlendFuncSeparate(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {
    }

    /**
     * Keeps no bound id, unlike Minecraft, which caches it to skip repeat binds.
     */
    public static void bindTexture(int texture) {
    }
}
