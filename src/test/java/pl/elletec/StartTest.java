/*
 * Boots once on a freshly wiped folder and checks what startup and enableHUD leave behind: the
 * default properties, the three users fetched from the site, 19 registered HUD renderers, the
 * window title, Discord initialised and a binds.txt written to disk.
 */
package pl.elletec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import net.arikia.dev.drpc.DiscordRPC;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.Display;
import pl.elletec.config.Configuration;
import pl.elletec.hud.HUDManager;

class StartTest {

    @Test
    void startupLoadsEverythingAndEnableHudRegistersTheModules() throws Exception {
        TestClient.boot();

        // The folder was wiped, so these values are the defaults read with no prior configuration
        // on disk.
        assertEquals("From sides", Configuration.getProperty("chunkanimation_mode"));
        assertEquals("false", Configuration.getProperty("discordrpc_hideserver"));
        assertEquals(3, ElleTec.getElleTec().getUserRepository().getUserList().size());
        assertEquals(19, HUDManager.getInstance().getRenderers().size());
        assertEquals(ElleTec.getElleTec().getGameTitle(), Display.getTitle());
        assertTrue(DiscordRPC.initialized);
        assertTrue(new File("ElleTec/binds.txt").isFile());
    }
}
