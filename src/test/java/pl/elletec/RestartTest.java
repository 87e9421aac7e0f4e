/*
 * Checks Discord presence and that settings survive a restart within the same process. The
 * presence is read from static fields of the library that record what was sent, and booted marks
 * the time just before boot, so the presence start time can be bounded. The restart test changes
 * settings and the HUD layout, then reloads the configuration and runs startup and enableHUD
 * again, so every checked value must come from disk.
 */
package pl.elletec;

import static org.junit.jupiter.api.Assertions.*;

import example.Example;
import net.arikia.dev.drpc.DiscordRPC;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import pl.elletec.config.Configuration;
import pl.elletec.discord.DiscordRPCModule;
import pl.elletec.mods.ModuleManager;
import pl.elletec.mods.impl.ModuleCPS;

/** Discord presence and the settings and HUD layout read back after a fresh start. */
class RestartTest {
    static long booted;

    @BeforeAll
    static void boot() throws Exception {
        booted = System.currentTimeMillis();
        TestClient.boot();
    }

    @Test
    void discordStartsPushesDetailsStartTimeAndStateUnlessHiddenAndShutsDown() {
        assertTrue(DiscordRPC.initialized);
        assertNotNull(DiscordRPC.handlers.ready);
        DiscordRPCModule.setHideServer(false);
        DiscordRPCModule.setState("Gra na: mc.example");
        DiscordRPCModule.update();
        assertEquals("Gra na: mc.example", DiscordRPC.presence.state);
        assertEquals("ElleTec 1.8.8", DiscordRPC.presence.details);
        // The start time is in milliseconds and set during boot, so it lies between booted and
        // now.
        assertTrue(DiscordRPC.presence.startTimestamp >= booted && DiscordRPC.presence.startTimestamp <= System.currentTimeMillis());
        DiscordRPCModule.setHideServer(true);
        DiscordRPCModule.update();
        // Hiding the server blanks the state to an empty string.
        assertEquals("", DiscordRPC.presence.state);
        DiscordRPCModule.shutdown();
        assertFalse(DiscordRPCModule.isRunning());
        assertFalse(DiscordRPC.initialized);
    }

    @Test
    void moduleSwitchLayoutHideServerAndChunkModeSurviveARestart() throws Exception {
        ModuleCPS cps = ModuleManager.getModCPS();
        assertTrue(cps.isEnabled());
        // FPS is switched off before the restart so that the disabled flag is checked after it.
        ModuleManager.getModFPS().setEnabled(false);
        TestClient.press(Keyboard.KEY_P);
        // The press at 2,2 and the release at 202,102 move the CPS box by 200,100; the saved
        // position checked below is 200,100.
        TestClient.click(2, 2, false);
        Mouse.addEvent(202, 479 - 102, -1, false, 0);
        Mouse.addEvent(202, 479 - 102, 0, false, 0);
        Example.tick();
        TestClient.press(Keyboard.KEY_ESCAPE);
        Configuration.setProperty("discordrpc_hideserver", "true");
        Configuration.setProperty("chunkanimation_mode", "Down from sky 2");
        Configuration.setProperty("chunkanimation_disablearoundplayer", "true");
        // The in-memory flag is set to the opposite of the stored "true", so reading true after
        // startup proves it came from the file.
        DiscordRPCModule.setHideServer(false);
        // The order matters: the configuration is loaded first, startup then builds new modules
        // from it (hence assertNotSame), and enableHUD registers them to be drawn.
        Configuration.load();
        ElleTec.getElleTec().startup();
        ElleTec.getElleTec().enableHUD();
        assertNotSame(cps, ModuleManager.getModCPS());
        assertFalse(ModuleManager.getModFPS().isEnabled());
        assertTrue(ModuleManager.getModCPS().isEnabled());
        assertEquals(200, ModuleManager.getModCPS().load().getAbsoluteX());
        assertEquals(100, ModuleManager.getModCPS().load().getAbsoluteY());
        assertEquals("200,100", HudTest.at(TestClient.frame(), " CPS]"));
        assertTrue(DiscordRPCModule.isHideServer());
        assertEquals("Down from sky 2", ModuleManager.getChunkAnimationModule().mode);
        assertTrue(ModuleManager.getChunkAnimationModule().disableAroundPlayer);
    }
}
