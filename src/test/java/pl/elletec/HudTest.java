/*
 * Checks that enabled HUD modules draw at their saved positions and that dragging a module on the
 * layout screen moves it and saves the result. The helper at finds the first drawn text ending in
 * a suffix and returns its position as "x,y", or null if there is none, so positions can be
 * compared as strings.
 */
package pl.elletec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import example.Example;
import net.minecraft.client.gui.FontRenderer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import pl.elletec.hud.HUDConfigScreen;
import pl.elletec.hud.ScreenPosition;
import pl.elletec.mods.ModuleManager;
import pl.elletec.mods.impl.ModuleCPS;

/** The HUD overlay and its layout screen. */
class HudTest {
    @BeforeAll
    static void boot() throws Exception {
        TestClient.boot();
    }

    /**
     * Matches on the suffix because module texts start with a live count, as in "[2 CPS]".
     */
    static String at(List<FontRenderer.Text> drawn, String suffix) {
        for (FontRenderer.Text t : drawn) {
            if (t.text.endsWith(suffix)) {
                return t.x + "," + t.y;
            }
        }
        return null;
    }

    @Test
    void overlayDrawsEnabledModulesAtTheirPositionsOnly() {
        ModuleManager.getModCPS().save(new ScreenPosition(100, 50));
        ModuleManager.getModFPS().save(new ScreenPosition(200, 60));
        List<FontRenderer.Text> drawn = TestClient.frame();
        assertEquals("100,50", at(drawn, " CPS]"));
        assertEquals("200,60", at(drawn, " FPS]"));

        ModuleManager.getModCPS().setEnabled(false);
        drawn = TestClient.frame();
        // CPS is switched back on before the asserts, so a failure does not leave it off for the
        // next test.
        ModuleManager.getModCPS().setEnabled(true);
        assertEquals(null, at(drawn, " CPS]"));
        assertEquals("200,60", at(drawn, " FPS]"));
    }

    @Test
    void aModuleDraggedOnTheLayoutScreenIsSavedAndDrawnThereAfterClosing() {
        ModuleCPS cps = ModuleManager.getModCPS();
        cps.save(new ScreenPosition(100, 50));
        TestClient.press(Keyboard.KEY_P);
        assertTrue(TestClient.mc.currentScreen instanceof HUDConfigScreen);
        List<String> texts = TestClient.texts();
        assertTrue(texts.contains("Combo: 200"));
        // The layout screen shows a fixed sample text in place of the live combo count.
        assertFalse(texts.contains("[0 Combo]"));

        // The press without a release lands inside the CPS box at 100,50; the move to GUI y 82
        // (479 - 82 on the 480-high display) followed by the release shifts it by 50,30, so it
        // ends at 150,80.
        TestClient.click(105, 52, false);
        Mouse.addEvent(155, 479 - 82, -1, false, 0);
        Mouse.addEvent(155, 479 - 82, 0, false, 0);
        // A single tick handles all the queued mouse events in order.
        Example.tick();
        TestClient.press(Keyboard.KEY_ESCAPE);
        assertEquals(null, TestClient.mc.currentScreen);
        assertEquals(150, cps.load().getAbsoluteX());
        assertEquals(80, cps.load().getAbsoluteY());
        List<FontRenderer.Text> drawn = TestClient.frame();
        assertEquals("150,80", at(drawn, " CPS]"));
        assertTrue(at(drawn, " Combo]") != null);
    }
}
