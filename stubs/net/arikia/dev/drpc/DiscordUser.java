// Stand-in for the Discord RPC library's DiscordUser (host, not rebuilt): the user who is ready.
package net.arikia.dev.drpc;

public class DiscordUser {
    public String userId, username, discriminator, avatar;
}
