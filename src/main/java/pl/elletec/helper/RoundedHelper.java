/*
 * Draws filled rounded rectangles with immediate-mode OpenGL. drawRoundedRect sets blending and
 * colour, then traces a single polygon whose outline corner() builds from four arcs. Afterwards it
 * leaves texturing on, blending off and colour white, whatever they were before.
 */
package pl.elletec.helper;

import org.lwjgl.opengl.GL11;

public class RoundedHelper {

    /**
     * Fills x..x2, y..y2 in an ARGB colour, each corner a quarter circle of the given radius.
     */
    public static void drawRoundedRect(float x, float y, float x2, float y2, float radius, int color) {
        // Caps the radius at half the shorter side, so opposite arcs cannot cross; for example, a
        // 20x10 rectangle asked for radius 8 uses 5.
        radius = Math.min(radius, Math.min(x2 - x, y2 - y) / 2);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >> 24 & 255) / 255.0F);
        GL11.glBegin(GL11.GL_POLYGON);
        // With screen y growing downward, the corners go clockwise from top-right, so each arc
        // ends where the next begins.
        corner(x2 - radius, y + radius, radius, 270);
        corner(x2 - radius, y2 - radius, radius, 0);
        corner(x + radius, y2 - radius, radius, 90);
        corner(x + radius, y + radius, radius, 180);
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    private static void corner(float cx, float cy, float radius, int startAngle) {
        // Ten vertices per arc, from the start angle to 90 degrees on, both ends included.
        for (int angle = startAngle; angle <= startAngle + 90; angle += 10) {
            double radians = Math.toRadians(angle);
            GL11.glVertex2d(cx + Math.cos(radians) * radius, cy + Math.sin(radians) * radius);
        }
    }
}
