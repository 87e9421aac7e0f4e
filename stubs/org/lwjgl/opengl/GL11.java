// Stand-in for LWJGL 2's GL11 (host GL renderer, not rebuilt): calls draw nothing.
package org.lwjgl.opengl;

/**
 * Unlike LWJGL, which throws when no OpenGL context is current on the calling thread, these calls
 * need no context or window.
 */
public final class GL11 {
    public static final int GL_BLEND = 0x0BE2, GL_TEXTURE_2D = 0x0DE1, GL_POLYGON = 9, GL_TRIANGLES = 4,
            GL_QUADS = 7, GL_SRC_ALPHA = 770, GL_ONE_MINUS_SRC_ALPHA = 771,
            GL_TRIANGLE_FAN = 6, GL_LIGHTING = 0x0B50, GL_ONE = 1, GL_ZERO = 0;

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glPushMatrix() {
    }

    public static void glPopMatrix() {
    }

    public static void glBlendFunc(int src, int dst) {
    }

    public static void glTranslated(double x, double y, double z) {
    }

    public static void glTranslatef(float x, float y, float z) {
    }

    public static void glScaled(double x, double y, double z) {
    }

    public static void glColor4f(float r, float g, float b, float a) {
    }

    public static void glBegin(int mode) {
    }

    public static void glEnd() {
    }

    public static void glVertex2d(double x, double y) {
    }

    public static void glVertex3f(float x, float y, float z) {
    }

    public static void glTexCoord2f(float s, float t) {
    }

    public static void glNormal3f(float x, float y, float z) {
    }
}
