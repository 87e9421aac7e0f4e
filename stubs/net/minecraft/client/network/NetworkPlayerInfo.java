// Stand-in for Minecraft 1.8.9's NetworkPlayerInfo (host, not rebuilt): a tab-list entry, empty here.
package net.minecraft.client.network;

public class NetworkPlayerInfo {
}
