/*
 * Formats text for local chat: parse rewrites ampersand codes, and sendMessage shows the result.
 */
package pl.elletec.helper;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ChatComponentText;

public class ChatHelper {

    /**
     * Turns "&" colour and format codes into the client's "§" codes, e.g. "&cNIE" gives "§cNIE".
     */
    public static String parse(String text) {
        // Only a lowercase code character after "&" is converted, so "&z", "&C" or a lone "&"
        // stays as typed.
        return text.replaceAll("&([0-9a-fk-or])", "\u00a7$1");
    }

    /**
     * Shows the parsed line to the local player only; nothing goes to the server.
     */
    public static void sendMessage(String text) {
        Minecraft.getMinecraft().thePlayer.addChatMessage(new ChatComponentText(parse(text)));
    }
}
