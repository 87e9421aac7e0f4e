// Stand-in for Minecraft 1.8.9's I18n (host, not rebuilt): a tiny English table.
package net.minecraft.client.resources;

public class I18n {
    public static String format(String key, Object... args) {
        if (key.equals("gui.done")) {
            return "Done";
        }
        if (key.equals("gui.yes")) {
            return "Yes";
        }
        if (key.equals("gui.no")) {
            return "No";
        }
        return args.length > 0 ? String.format(key, args) : key;
    }
}
