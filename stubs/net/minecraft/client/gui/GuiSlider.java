// Stand-in for Minecraft 1.8.9's GuiSlider (host, not rebuilt): only its label formatter interface.
package net.minecraft.client.gui;

public class GuiSlider {
    public interface FormatHelper {
        String getText(int id, String name, float value);
    }
}
