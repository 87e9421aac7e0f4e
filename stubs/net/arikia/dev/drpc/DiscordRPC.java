// Stand-in for the Discord RPC library (host, not rebuilt): keeps the handlers and the last presence.
package net.arikia.dev.drpc;

public final class DiscordRPC {
    public static DiscordEventHandlers handlers;
    public static DiscordRichPresence presence;
    public static boolean initialized;
    private static boolean readySent;

    public static synchronized void discordInitialize(String applicationId, DiscordEventHandlers h, boolean autoRegister) {
        handlers = h;
        initialized = true;
        readySent = false;
    }

    public static synchronized void discordUpdatePresence(DiscordRichPresence p) {
        presence = p;
    }

    public static void discordRunCallbacks() {
        DiscordEventHandlers.ReadyCallback ready;
        synchronized (DiscordRPC.class) {
            if (!initialized || readySent || handlers == null || handlers.ready == null) {
                return;
            }
            readySent = true;
            ready = handlers.ready;
        }
        // Ready fires once per initialize with a fixed user, Player; the real library reports the
        // logged-in Discord user.
        DiscordUser user = new DiscordUser();
        user.username = "Player";
        ready.apply(user);
    }

    public static synchronized void discordShutdown() {
        initialized = false;
    }
}
