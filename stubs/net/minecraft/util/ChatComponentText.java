// Stand-in for Minecraft 1.8.9's ChatComponentText (host, not rebuilt): a plain text chat line.
package net.minecraft.util;

public class ChatComponentText implements IChatComponent {
    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    @Override
    public String getUnformattedText() {
        return text;
    }
}
