// Stand-in for Minecraft 1.8.9's Gui (host, not rebuilt): drawing helpers; rectangles are recorded.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Gui {
    public static final List<int[]> drawnRects = Collections.synchronizedList(new ArrayList<int[]>());

    public static void drawRect(int left, int top, int right, int bottom, int color) {
        drawnRects.add(new int[]{left, top, right, bottom, color});
    }

    public void drawCenteredString(FontRenderer font, String text, int x, int y, int color) {
        font.drawStringWithShadow(text, x - font.getStringWidth(text) / 2, y, color);
    }

    public void drawString(FontRenderer font, String text, int x, int y, int color) {
        font.drawStringWithShadow(text, x, y, color);
    }

    /**
     * Draws and records nothing, unlike the real textured quad, so texture draws leave no trace.
     */
    public static void drawModalRectWithCustomSizedTexture(int x, int y, float u, float v, int w, int h, float texW, float texH) {
    }

    public static void drawScaledCustomSizeModalRect(int x, int y, float u, float v, int uW, int vH, int w, int h, float tileW, float tileH) {
    }
}
