// Stand-in for Minecraft 1.8.9's EntityPlayerSP (host, not rebuilt): the local player; keeps chat sent and shown.
package net.minecraft.client.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.util.IChatComponent;

public class EntityPlayerSP extends AbstractClientPlayer {
    public final List<String> sentMessages = Collections.synchronizedList(new ArrayList<String>());
    public final List<String> chatLines = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Recorded only; the real method sends a chat packet to the server.
     */
    public void sendChatMessage(String message) {
        sentMessages.add(message);
    }

    public void addChatMessage(IChatComponent component) {
        chatLines.add(component.getUnformattedText());
    }
}
