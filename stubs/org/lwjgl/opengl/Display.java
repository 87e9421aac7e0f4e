// Stand-in for LWJGL 2's Display (host, not rebuilt): the window title and size.
package org.lwjgl.opengl;

import net.minecraft.client.Minecraft;

public class Display {
    private static String title = "Minecraft 1.8.9";

    public static String getTitle() {
        return title;
    }

    public static void setTitle(String newTitle) {
        title = newTitle;
    }

    public static int getWidth() {
        Minecraft mc = Minecraft.getMinecraft();
        // 854 when getMinecraft() gives null; LWJGL reads the window.
        return mc == null ? 854 : mc.displayWidth;
    }

    public static int getHeight() {
        Minecraft mc = Minecraft.getMinecraft();
        return mc == null ? 480 : mc.displayHeight;
    }
}
