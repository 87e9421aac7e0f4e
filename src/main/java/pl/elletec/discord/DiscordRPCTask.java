/*
 * Timer task that, while DiscordRPCModule reports running, pushes the presence and then runs the
 * library's callbacks.
 */
package pl.elletec.discord;

import java.util.TimerTask;

import net.arikia.dev.drpc.DiscordRPC;

public class DiscordRPCTask extends TimerTask {
    @Override
    public void run() {
        if (DiscordRPCModule.isRunning()){
            DiscordRPCModule.update();
            DiscordRPC.discordRunCallbacks();
        }
    }
}
