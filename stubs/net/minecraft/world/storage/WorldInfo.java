// Stand-in for Minecraft 1.8.9's WorldInfo (host, not rebuilt): the world's difficulty lock.
package net.minecraft.world.storage;

public class WorldInfo {
    private boolean difficultyLocked;

    public void setDifficultyLocked(boolean locked) {
        difficultyLocked = locked;
    }
}
