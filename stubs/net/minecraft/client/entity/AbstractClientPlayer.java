// Stand-in for Minecraft 1.8.9's AbstractClientPlayer (host, not rebuilt): a player seen by the client.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;

public class AbstractClientPlayer extends EntityPlayer {
}
