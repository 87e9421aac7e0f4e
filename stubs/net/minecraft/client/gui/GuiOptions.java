// Stand-in for Minecraft 1.8.9's GuiOptions (host, not rebuilt): the options screen, empty here.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

public class GuiOptions extends GuiScreen {
    public GuiOptions(GuiScreen parent, GameSettings settings) {
    }
}
