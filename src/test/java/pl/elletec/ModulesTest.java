/*
 * Boots with a chunk-animation mode already stored, then drives the CPS, keystroke, potion and FPS
 * modules through queued input and rendered frames. The mouse helper queues a left-button event,
 * ticks and renders, so the CPS module sees each press. The rect helper returns the value stored
 * at index 4 of the first drawn rectangle whose top-left corner matches, and fails with the
 * coordinates if there is none.
 */
package pl.elletec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.List;

import example.Example;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.potion.PotionEffect;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import pl.elletec.config.Configuration;
import pl.elletec.hud.ScreenPosition;
import pl.elletec.mods.ModuleManager;
import pl.elletec.mods.impl.KeystrokesModule;

/** The CPS, keystroke, chunk-animation, potion and FPS modules. */
class ModulesTest {
    @BeforeAll
    static void boot() throws Exception {
        // Runs clean, then sets the property, then boots, instead of TestClient.boot, which would
        // wipe the folder again after the property was written. The module reads the mode at
        // startup.
        TestClient.clean();
        Configuration.setProperty("chunkanimation_mode", "Up from ground");
        TestClient.mc = Example.boot();
    }

    static void mouse(boolean down) {
        Mouse.addEvent(0, 0, 0, down, 0);
        Example.tick();
        TestClient.frame();
    }

    static int rect(int x, int y) {
        for (int[] r : Gui.drawnRects) {
            if (r[0] == x && r[1] == y) {
                return r[4];
            }
        }
        throw new AssertionError(x + "," + y);
    }

    @Test
    void cpsCountsPressesOfTheLastSecondOnly() throws Exception {
        // Two press and release pairs give "[2 CPS]". After 600 ms a third press still falls
        // within one second of the first two, giving 3. After 500 ms more the first two are about
        // 1.1 s old and drop out, leaving 1.
        for (int i = 0; i < 2; i++) {
            mouse(true);
            TestClient.frame();
            mouse(false);
        }
        assertTrue(TestClient.texts().contains("[2 CPS]"));
        Thread.sleep(600);
        mouse(true);
        mouse(false);
        assertTrue(TestClient.texts().contains("[3 CPS]"));
        Thread.sleep(500);
        assertTrue(TestClient.texts().contains("[1 CPS]"));
    }

    @Test
    void aHeldKeyBoxDiffersFromAFreeOneAndNamesUseTheGivenColour() {
        KeystrokesModule keys = ModuleManager.getKeystrokesModule();
        keys.setRainbow(false);
        keys.setColor(Color.GREEN);
        keys.save(new ScreenPosition(300, 200));
        // D is held while the frame renders, so its box is drawn in the pressed state.
        Keyboard.addEvent(Keyboard.KEY_D, (char) 0, true);
        Example.tick();
        // Clears the rectangles from earlier frames, so rect only finds boxes from this frame.
        Gui.drawnRects.clear();
        List<FontRenderer.Text> drawn = TestClient.frame();
        // D is released after the frame so later tests do not see it held.
        Keyboard.addEvent(Keyboard.KEY_D, (char) 0, false);
        Example.tick();
        // At 300,200 the boxes start at 302,202 and are 24 apart. The held D box at 350,226
        // differs from the free S box at 326,226, while the free W box equals the free A box.
        assertNotEquals(rect(326, 226), rect(350, 226));
        assertEquals(rect(326, 202), rect(302, 226));
        // Each key name is drawn 8 to the right of and 7 below its box corner: D at 358,233 in the
        // chosen green.
        assertTrue(drawn.stream().anyMatch(t -> t.text.equals("D") && t.x == 358 && t.y == 233 && t.color == Color.GREEN.getRGB()));
        assertTrue(drawn.stream().anyMatch(t -> t.text.equals("W") && t.x == 334 && t.y == 209));
    }

    @Test
    void chunkAnimationTakesItsModeFromTheConfig() {
        assertEquals("Up from ground", ModuleManager.getChunkAnimationModule().mode);
    }

    @Test
    void potionLinesAndFramesPerSecondAreDrawn() throws Exception {
        // Durations are in ticks at 20 per second: 900 gives 0:45 and 1300 gives 1:05. An
        // amplifier of 1 shows as level 2 and an amplifier of 0 as level 1.
        TestClient.mc.thePlayer.addPotionEffect(new PotionEffect(10, 900, 1));
        TestClient.mc.thePlayer.addPotionEffect(new PotionEffect(1, 1300, 0));
        ModuleManager.getEffectsModule().save(new ScreenPosition(10, 300));
        // Sleeps past one second so the FPS counter completes its window before the three frames
        // are rendered.
        Thread.sleep(1001);
        TestClient.frame();
        TestClient.frame();
        List<FontRenderer.Text> drawn = TestClient.frame();
        assertTrue(drawn.stream().anyMatch(t -> t.text.equals("potion.regeneration 2 0:45") && t.y == 300));
        // Each potion line sits 9 pixels below the previous one, starting at the saved y of 300.
        assertTrue(drawn.stream().anyMatch(t -> t.text.equals("potion.moveSpeed 1 1:05") && t.y == 309));
        assertTrue(drawn.stream().anyMatch(t -> t.text.equals("[3 FPS]")));
    }
}
