/*
 * Checks three client features against one booted client shared by all tests. First, the combo HUD
 * text and ComboCounterTask's countdown that clears the combo. Second, the dab key's held count
 * and the arm angles Dab derives from it. Third, the cloud particle ring and its focus and sprint
 * guards. The tests share static module fields and the player, so each one sets whatever it reads
 * before asserting.
 */
package pl.elletec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.EnumMap;
import java.util.Map;

import example.Example;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.util.EnumParticleTypes;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import pl.elletec.dab.Dab;
import pl.elletec.mods.impl.ComboCounterModule;
import pl.elletec.mods.impl.DabModule;
import pl.elletec.particle.CloudParticle;
import pl.elletec.task.ComboCounterTask;

/** The combo counter and its countdown, the dab and the cloud particles. */
class ComboDabCloudTest {
    @BeforeAll
    static void boot() throws Exception {
        TestClient.boot();
    }

    @Test
    void comboShowsTheCountAndTheCountdownResetsItAtZero() throws Exception {
        ComboCounterModule.attackedAfter = 100;
        // Waiting for the value to fall below 100 proves something in the running client is
        // counting it down before the direct runs below.
        TestClient.waitFor(() -> ComboCounterModule.attackedAfter < 100);
        ComboCounterModule.combo = 3;
        ComboCounterModule.attackedAfter = 2;
        assertTrue(TestClient.texts().contains("[3 Combo]"));
        // Each run lowers attackedAfter by one; starting from 2, the first run gives 1 and keeps
        // the combo, and the run reaching 0 also zeroes the combo.
        new ComboCounterTask().run();
        assertEquals(1, ComboCounterModule.attackedAfter);
        assertEquals(3, ComboCounterModule.combo);
        new ComboCounterTask().run();
        assertEquals(0, ComboCounterModule.combo);
        assertEquals(0, ComboCounterModule.attackedAfter);
        // With attackedAfter already 0, a run leaves a freshly set combo of 4 on screen.
        ComboCounterModule.combo = 4;
        new ComboCounterTask().run();
        assertTrue(TestClient.texts().contains("[4 Combo]"));
    }

    /**
     * Queues a single key event, then ticks n times, so the key stays held or released through all
     * n ticks.
     */
    static void ticks(int key, boolean down, int n) {
        Keyboard.addEvent(key, (char) 0, down);
        for (int i = 0; i < n; i++) {
            Example.tick();
        }
    }

    /**
     * Applies the model's animation for the player at the given partial tick and returns the right
     * armwear's X rotation, which follows the held count.
     */
    static float rightArm(Dab dab, float partialTicks) {
        EntityPlayerSP player = TestClient.mc.thePlayer;
        dab.setLivingAnimations(player, 0, 0, partialTicks);
        dab.setRotationAngles(0, 0, 0, 0, 0, 0.0625f, player);
        return dab.bipedRightArmwear.rotateAngleX;
    }

    @Test
    void dabKeyMovesTheHeldCountWithinZeroToEightAndTheArmsFollow() {
        int g = TestClient.mc.gameSettings.dabKeybind.getKeyCode();
        Dab dab = new Dab(null, 0, false);
        // Eleven held ticks in total, yet the count stops at 8.
        ticks(g, true, 10);
        ticks(g, true, 1);
        assertEquals(8, DabModule.dabbingHeld);
        // At the cap with partial tick 1, the right armwear reaches the full -90 degrees.
        assertEquals((float) Math.toRadians(-90), rightArm(dab, 1), 1e-5);
        assertEquals((float) Math.toRadians(-110), dab.bipedLeftArmwear.rotateAngleZ, 1e-5);

        ticks(g, false, 1);
        // One released tick takes the count from 8 to 6.
        assertEquals(6, DabModule.dabbingHeld);
        // At partial tick 0.5 the angle is -90 degrees scaled by 6.5 of 8, about -73.1 degrees.
        assertEquals((float) Math.toRadians(-90 * 6.5 / 8), rightArm(dab, 0.5f), 1e-5);
        ticks(g, false, 10);
        // Twelve released ticks in all leave the count at 0, never below.
        ticks(g, false, 1);
        assertEquals(0, DabModule.dabbingHeld);
        assertEquals(0, rightArm(dab, 1), 1e-5);
    }

    @Test
    void cloudRingIsSpawnedButNotWhenUnfocusedOrSprinting() {
        // One render call is expected to spawn 40 cloud and 20 water splash particles.
        Map<EnumParticleTypes, Integer> ring = new EnumMap<>(EnumParticleTypes.class);
        ring.put(EnumParticleTypes.CLOUD, 40);
        ring.put(EnumParticleTypes.WATER_SPLASH, 20);
        // The test world tallies spawned particles by type into this map.
        Map<EnumParticleTypes, Integer> particles = TestClient.mc.theWorld.particles;
        EntityPlayerSP player = TestClient.mc.thePlayer;
        CloudParticle.getINSTANCE().render(player);
        assertEquals(ring, particles);

        particles.clear();
        // Rendering while unfocused and while sprinting must spawn nothing; each flag is restored
        // straight after so later tests see normal state.
        TestClient.mc.inGameHasFocus = false;
        CloudParticle.getINSTANCE().render(player);
        TestClient.mc.inGameHasFocus = true;
        player.setSprinting(true);
        CloudParticle.getINSTANCE().render(player);
        player.setSprinting(false);
        assertTrue(particles.isEmpty());
    }
}
