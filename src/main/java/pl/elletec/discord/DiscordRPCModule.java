/*
 * Keeps the Discord rich presence in static fields. start marks it running, initializes the
 * library, sets the details and start time, and hands DiscordRPCTask to Scheduler. update pushes
 * the current details, state and start time, and shutdown clears the running flag and closes the
 * library.
 */
package pl.elletec.discord;

import net.arikia.dev.drpc.DiscordEventHandlers;
import net.arikia.dev.drpc.DiscordRPC;
import net.arikia.dev.drpc.DiscordRichPresence;

import pl.elletec.config.Configuration;
import pl.elletec.helper.Scheduler;

public class DiscordRPCModule {

    /**
     * Read by DiscordRPCTask, which only pushes updates while this is true.
     */
    private static boolean running;

    private static long startTimestamp;

    private static String details;
    private static String state;

    /**
     * Set by startup from the loaded config, and after that through setHideServer.
     */
    private static boolean hideServer = Boolean.parseBoolean(Configuration.getProperty("discordrpc_hideserver"));

    public static void start(){
        running = true;
        DiscordEventHandlers handlers = new DiscordEventHandlers.Builder().setReadyEventHandler((user) -> {
            System.out.println("tomek: " + user.username);
        }).build();
        DiscordRPC.discordInitialize("YOUR_DISCORD_APP_ID", handlers, true);

        details = "ElleTec 1.8.8";

        // The presence's start timestamp is taken from this moment by every later update.
        startTimestamp = System.currentTimeMillis();

        Scheduler.schedule(new DiscordRPCTask(), 10000);
    }

    public static void update(){
        DiscordRichPresence presence;

        // Details, the start time and the state; the state is left empty while hideServer is on.
        presence = new DiscordRichPresence.Builder(hideServer ? "" : state).setBigImage("512", "").setDetails(details).setSmallImage("512", "")
                .setStartTimestamps(startTimestamp)
                .build();

        DiscordRPC.discordUpdatePresence(presence);
    }

    public static void shutdown(){
        // Cleared before the library shuts down, so any later DiscordRPCTask run skips both the
        // update and the callbacks.
        running = false;
        DiscordRPC.discordShutdown();
    }

    public static boolean isHideServer() {
        return hideServer;
    }

    public static void setHideServer(boolean hideServer) {
        DiscordRPCModule.hideServer = hideServer;
    }

    public static boolean isRunning() {
        return running;
    }

    public static void setDetails(String details) {
        DiscordRPCModule.details = details;
    }

    public static void setState(String state) {
        DiscordRPCModule.state = state;
    }
}
