// Stand-in for Minecraft 1.8.9's ScaledResolution (host, not rebuilt): display size divided by the GUI scale.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int factor, width, height;

    public ScaledResolution(Minecraft mc) {
        int f = mc.gameSettings.guiScale;
        if (f == 0) {
            f = 1;
            // Auto scale stops at 4; the real one has no cap.
            while (f < 4 && mc.displayWidth / (f + 1) >= 320 && mc.displayHeight / (f + 1) >= 240) {
                f++;
            }
        }
        factor = f;
        width = mc.displayWidth / f;
        height = mc.displayHeight / f;
    }

    public int getScaledWidth() {
        return width;
    }

    public int getScaledHeight() {
        return height;
    }
}
