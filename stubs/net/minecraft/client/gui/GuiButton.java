// Stand-in for Minecraft 1.8.9's GuiButton (host, not rebuilt): a captioned rectangle that takes clicks.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
    public int id, xPosition, yPosition, width, height;
    public String displayString;
    public boolean enabled = true;
    public boolean visible = true;

    public GuiButton(int id, int x, int y, int width, int height, String text) {
        this.id = id;
        this.xPosition = x;
        this.yPosition = y;
        this.width = width;
        this.height = height;
        this.displayString = text;
    }

    /**
     * Only the caption is drawn; the real button also draws its textured background and a hover
     * colour.
     */
    public void drawButton(Minecraft mc, int mouseX, int mouseY) {
        if (visible) {
            drawCenteredString(mc.fontRendererObj, displayString, xPosition + width / 2, yPosition + (height - 8) / 2, enabled ? 0xE0E0E0 : 0xA0A0A0);
        }
    }

    public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) {
        return enabled && visible && mouseX >= xPosition && mouseX < xPosition + width
                && mouseY >= yPosition && mouseY < yPosition + height;
    }

    public void mouseReleased(int mouseX, int mouseY) {
    }
}
