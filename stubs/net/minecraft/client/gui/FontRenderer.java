// Stand-in for Minecraft 1.8.9's FontRenderer (host, not rebuilt): 6 px a character; keeps what it draws.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FontRenderer {
    public int FONT_HEIGHT = 9;
    public final List<Text> drawn = Collections.synchronizedList(new ArrayList<Text>());

    /**
     * Every visible character counts as 6 px here, while the real font measures each glyph, so
     * most text gets a different width.
     */
    public int getStringWidth(String text) {
        int w = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7' && i + 1 < text.length()) {
                i++;
            } else {
                w += 6;
            }
        }
        return w;
    }

    public int drawString(String text, int x, int y, int color) {
        drawn.add(new Text(text, x, y, color));
        return x + getStringWidth(text);
    }

    public int drawStringWithShadow(String text, float x, float y, int color) {
        return drawString(text, (int) x, (int) y, color);
    }

    public static class Text {
        public final String text;
        public final int x, y, color;

        public Text(String text, int x, int y, int color) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.color = color;
        }

        @Override
        public String toString() {
            return text + " @" + x + "," + y + " #" + Integer.toHexString(color);
        }
    }
}
