// Stand-in for Minecraft 1.8.9's GuiChat (host, not rebuilt): the chat screen, empty here.
package net.minecraft.client.gui;

public class GuiChat extends GuiScreen {
}
