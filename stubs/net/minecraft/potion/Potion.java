// Stand-in for Minecraft 1.8.9's Potion (host, not rebuilt): effect names and the duration text.
package net.minecraft.potion;

public class Potion {
    public static String getDurationString(PotionEffect e) {
        // 1250 ticks give 1:02; lacks Minecraft's **:** for endless effects.
        int seconds = e.getDuration() / 20;
        return seconds / 60 + ":" + String.format("%02d", seconds % 60);
    }

    public static String nameOf(int id) {
        switch (id) {
            case 1:
                return "moveSpeed";
            case 5:
                return "damageBoost";
            case 10:
                return "regeneration";
            case 12:
                return "fireResistance";
            case 16:
                return "nightVision";
            default:
                return "effect";
        }
    }
}
