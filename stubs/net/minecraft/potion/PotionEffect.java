// Stand-in for Minecraft 1.8.9's PotionEffect (host, not rebuilt): an effect's id, duration and level.
package net.minecraft.potion;

public class PotionEffect {
    private final int potionID, duration, amplifier;

    public PotionEffect(int potionID, int duration, int amplifier) {
        this.potionID = potionID;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    public String getEffectName() {
        return "potion." + Potion.nameOf(potionID);
    }
}
