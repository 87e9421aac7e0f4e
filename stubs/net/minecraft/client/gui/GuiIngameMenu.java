// Stand-in for Minecraft 1.8.9's GuiIngameMenu (host, not rebuilt): the pause menu, empty here.
package net.minecraft.client.gui;

public class GuiIngameMenu extends GuiScreen {
}
