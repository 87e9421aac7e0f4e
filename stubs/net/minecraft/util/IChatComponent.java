// Stand-in for Minecraft 1.8.9's IChatComponent (host, not rebuilt): a chat line.
package net.minecraft.util;

public interface IChatComponent {
    String getUnformattedText();
}
