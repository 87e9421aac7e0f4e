/*
 * Drives the settings screens with clicks at fixed GUI coordinates. Each click queues a press and
 * a release, then ticks so the open screen handles them. Each test then reads the live module
 * state and the stored properties, to check that a change was both applied and saved. MODES lists
 * the chunk-animation modes in the order the buttons cycle through them.
 */
package pl.elletec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;

import example.Example;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiOptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import pl.elletec.config.Configuration;
import pl.elletec.discord.DiscordRPCModule;
import pl.elletec.hud.settings.SettingsGui;
import pl.elletec.mods.Module;
import pl.elletec.mods.ModSettingsGui;
import pl.elletec.mods.ModuleManager;
import pl.elletec.mods.gui.ModuleToggleGui;
import pl.elletec.mods.gui.NewModuleToggleGui;
import pl.elletec.mods.impl.ChunkAnimationModule;
import pl.elletec.mods.impl.KeystrokesModule;
import pl.elletec.mods.keystrokes.ModsSettings;

/** The settings screens: toggles, cycles, search, paging and navigation. */
class ScreensTest {
    /**
     * The order must match the cycle the buttons use, and its size of five is the modulus in
     * nextMode.
     */
    private static final List<String> MODES = Arrays.asList("From sides", "Up from ground", "Down from sky 1",
            "Down from sky 2", "From direction you're facing");

    @BeforeAll
    static void boot() throws Exception {
        TestClient.boot();
    }

    private static void click(int x, int y) {
        TestClient.click(x, y, true);
        Example.tick();
    }

    private static void wheel(int amount) {
        // Scrolls at the middle of the display: a negative amount moves to the next page and a
        // positive one moves back.
        Mouse.addEvent(400, 240, -1, false, amount);
        Example.tick();
    }

    private static String nextMode() {
        // An unknown mode gives index -1, so (-1 + 1) % 5 = 0 predicts "From sides". The last mode
        // wraps to the first in the same way.
        return MODES.get((MODES.indexOf(ModuleManager.getChunkAnimationModule().mode) + 1) % 5);
    }

    @Test
    void newToggleScreenOpensByKeySwitchesModulesAndDoneLeavesByPlayer() {
        // Closes any open screen so the M key opens the new toggle screen from the game.
        TestClient.mc.displayGuiScreen(null);
        TestClient.press(Keyboard.KEY_M);
        assertTrue(TestClient.mc.currentScreen instanceof NewModuleToggleGui);
        Module compass = ModuleManager.getCompassModule();
        boolean on = compass.isEnabled();
        click(280, 290);
        assertEquals(!on, compass.isEnabled());

        EntityPlayerSP player = TestClient.mc.thePlayer;
        // With no player, the done button opens the options screen; with a player it opens the
        // in-game menu. The player is restored at once so later code still finds it.
        TestClient.mc.thePlayer = null;
        click(280, 460);
        TestClient.mc.thePlayer = player;
        assertTrue(TestClient.mc.currentScreen instanceof GuiOptions);
        TestClient.mc.displayGuiScreen(new NewModuleToggleGui());
        click(280, 460);
        assertTrue(TestClient.mc.currentScreen instanceof GuiIngameMenu);
    }

    @Test
    void oldToggleScreenFlipsModuleAndLabelAndGammaSetsAndSavesSaturation() {
        TestClient.mc.displayGuiScreen(new ModuleToggleGui(null));
        Module cps = ModuleManager.getModCPS();
        boolean on = cps.isEnabled();
        click(280, 80);
        assertEquals(!on, cps.isEnabled());
        // The label shows the new state: a red code with NIE when the module is now off, a green
        // code with TAK when it is on.
        assertTrue(TestClient.texts().contains("Licznik CPS: " + (on ? "\u00a7cNIE" : "\u00a72TAK")));

        Module gamma = ModuleManager.getGammaModule();
        int saved = TestClient.mc.gameSettings.savedCount;
        // Two clicks flip gamma twice. Each one sets saturation to 1500 when the module is on and
        // to 1 when it is off, and saves the game settings once, so savedCount rises by exactly
        // one per click.
        for (int i = 1; i <= 2; i++) {
            click(280, 180);
            assertEquals(gamma.isEnabled() ? 1500f : 1f, TestClient.mc.gameSettings.saturation);
            assertEquals(saved + i, TestClient.mc.gameSettings.savedCount);
            assertTrue(TestClient.texts().contains("Gamma: " + (gamma.isEnabled() ? "\u00a72TAK" : "\u00a7cNIE")));
        }
    }

    @Test
    void settingsGuiFiltersPagesTogglesClosesAndOpensModSettings() throws Exception {
        TestClient.mc.displayGuiScreen(new SettingsGui());
        Thread.sleep(520);
        List<String> texts = TestClient.texts();
        // The first page holds Gamma and ComboCounter; Keystrokes only appears on a later page.
        assertTrue(texts.contains("Gamma") && texts.contains("ComboCounter") && !texts.contains("Keystrokes"));
        for (char c : "comp".toCharArray()) {
            TestClient.type(c, 0);
        }
        texts = TestClient.texts();
        assertTrue(texts.contains("Compass") && !texts.contains("ComboCounter") && !texts.contains("Gamma"));
        Module compass = ModuleManager.getCompassModule();
        boolean compassOn = compass.isEnabled();
        // With the filter "comp" only Compass is listed, so the first row at 280,150 is Compass.
        click(280, 150);
        assertEquals(!compassOn, compass.isEnabled());
        // One backspace leaves "com", which matches both Compass and ComboCounter, so the filter
        // ignores case. Three more backspaces clear it.
        TestClient.type((char) 0, Keyboard.KEY_BACK);
        texts = TestClient.texts();
        assertTrue(texts.contains("Compass") && texts.contains("ComboCounter"));
        for (int i = 0; i < 3; i++) {
            TestClient.type((char) 0, Keyboard.KEY_BACK);
        }
        // The second page shows Keystrokes and NewDesign but not Gamma. Down twice and then up
        // once lands back on the first page, so the second scroll down does not go past that page.
        wheel(-120);
        texts = TestClient.texts();
        assertTrue(texts.contains("Keystrokes") && texts.contains("NewDesign") && !texts.contains("Gamma"));
        wheel(-120);
        wheel(120);
        assertTrue(TestClient.texts().contains("Gamma"));

        Module gamma = ModuleManager.getGammaModule();
        boolean on = gamma.isEnabled();
        // Back on the first page, the first row is Gamma.
        click(280, 150);
        assertEquals(!on, gamma.isEnabled());
        // Escape closes the screen to no screen at all, not to a parent screen.
        TestClient.type((char) 0, Keyboard.KEY_ESCAPE);
        assertNull(TestClient.mc.currentScreen);

        TestClient.mc.displayGuiScreen(new SettingsGui());
        Thread.sleep(520);
        TestClient.frame();
        // The button at 195,320 opens the mod settings screen.
        click(195, 320);
        assertTrue(TestClient.mc.currentScreen instanceof ModSettingsGui);
    }

    @Test
    void modSettingsCyclesChunkModesAndTogglesAroundPlayerAndHideServerSavingEach() {
        TestClient.mc.displayGuiScreen(new ModSettingsGui());
        ChunkAnimationModule chunk = ModuleManager.getChunkAnimationModule();
        // Five clicks pass through every mode and return to the start, and each mode is stored in
        // the configuration straight away.
        for (int i = 0; i < 5; i++) {
            String next = nextMode();
            click(280, 460);
            assertEquals(next, chunk.mode);
            assertEquals(next, Configuration.getProperty("chunkanimation_mode"));
        }
        boolean around = chunk.disableAroundPlayer;
        click(440, 40);
        assertEquals(!around, chunk.disableAroundPlayer);
        // The flag is stored as the text "true" or "false".
        assertEquals(String.valueOf(!around), Configuration.getProperty("chunkanimation_disablearoundplayer"));
        boolean hide = DiscordRPCModule.isHideServer();
        click(280, 90);
        assertEquals(String.valueOf(!hide), Configuration.getProperty("discordrpc_hideserver"));
    }

    @Test
    void modsSettingsChangesKeystrokesHideServerAndChunkMode() {
        TestClient.mc.displayGuiScreen(new ModsSettings());
        KeystrokesModule keys = ModuleManager.getKeystrokesModule();
        boolean rainbow = keys.isRainbow();
        click(450, 110);
        assertEquals(!rainbow, keys.isRainbow());

        List<Color> colours = Arrays.asList(Color.RED, Color.WHITE, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA);
        for (int i = 1; i <= 6; i++) {
            click(280, 110);
            // The colours cycle red, white, green, blue, yellow, magenta. The first click gives
            // white, so the cycle starts from red, and the sixth click wraps back to red.
            // assertSame requires the very Color constants.
            assertSame(colours.get(i % 6), keys.getColor());
        }

        boolean hide = DiscordRPCModule.isHideServer();
        click(450, 145);
        // This screen updates both the in-memory flag and the stored property.
        assertEquals(!hide, DiscordRPCModule.isHideServer());
        assertEquals(String.valueOf(!hide), Configuration.getProperty("discordrpc_hideserver"));

        String next = nextMode();
        click(280, 145);
        assertEquals(next, ModuleManager.getChunkAnimationModule().mode);
        assertEquals(next, Configuration.getProperty("chunkanimation_mode"));
    }
}
