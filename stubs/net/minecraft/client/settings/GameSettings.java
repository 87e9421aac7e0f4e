// Stand-in for Minecraft 1.8.9's GameSettings (host, not rebuilt): the key bindings and options the code uses.
package net.minecraft.client.settings;

import java.io.FileNotFoundException;
import java.io.PrintWriter;

import net.minecraft.client.Minecraft;
import org.lwjgl.input.Keyboard;

public class GameSettings {
    public KeyBinding keyBindForward = new KeyBinding("key.forward", Keyboard.KEY_W, "key.categories.movement");
    public KeyBinding keyBindLeft = new KeyBinding("key.left", Keyboard.KEY_A, "key.categories.movement");
    public KeyBinding keyBindRight = new KeyBinding("key.right", Keyboard.KEY_D, "key.categories.movement");
    public KeyBinding keyBindBack = new KeyBinding("key.back", Keyboard.KEY_S, "key.categories.movement");
    public KeyBinding keyBindJump = new KeyBinding("key.jump", Keyboard.KEY_SPACE, "key.categories.movement");
    public KeyBinding CLIENT_GUI_MOD_POS = new KeyBinding("Rozmieszczenie dodatków", Keyboard.KEY_P, "ElleTec");
    public KeyBinding cosmetics = new KeyBinding("Kosmetyki", Keyboard.KEY_O, "ElleTec");
    public KeyBinding settingsGui = new KeyBinding("Ustawienia", Keyboard.KEY_M, "ElleTec");
    public KeyBinding dabKeybind = new KeyBinding("Dab", Keyboard.KEY_G, "ElleTec");
    public float saturation;
    public int thirdPersonView;
    public int guiScale = 1;
    public int savedCount;

    /**
     * Reads no file; Minecraft loads options.txt here.
     */
    public GameSettings(Minecraft mc) {
    }

    public void saveOptions() {
        savedCount++;
        // Writes two options to the working folder and throws on failure; Minecraft writes them
        // all and logs errors.
        try (PrintWriter w = new PrintWriter("options.txt")) {
            w.println("saturation:" + saturation);
            w.println("guiScale:" + guiScale);
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
