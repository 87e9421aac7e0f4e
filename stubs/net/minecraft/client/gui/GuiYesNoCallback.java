// Stand-in for Minecraft 1.8.9's GuiYesNoCallback (host, not rebuilt): the answer of a yes/no screen.
package net.minecraft.client.gui;

public interface GuiYesNoCallback {
    void confirmClicked(boolean result, int id);
}
