// Stand-in for Minecraft 1.8.9's Entity (host, not rebuilt): position, look, id and movement flags.
package net.minecraft.entity;

import java.util.concurrent.atomic.AtomicInteger;

public class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final int entityId = NEXT_ID.getAndIncrement();
    public double posX, posY, posZ;
    public float rotationYaw, rotationPitch;
    private boolean sneaking, sprinting;

    public int getEntityId() {
        return entityId;
    }

    /**
     * Always false: nothing here sets it, unlike Minecraft's setSneaking.
     */
    public boolean isSneaking() {
        return sneaking;
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }
}
