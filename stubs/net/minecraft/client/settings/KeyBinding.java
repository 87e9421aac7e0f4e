// Stand-in for Minecraft 1.8.9's KeyBinding (host, not rebuilt): a key code, a held state and a press count.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    private static final List<KeyBinding> ALL = new ArrayList<>();
    private final String description;
    private final String category;
    private final int keyCode;
    private boolean down;
    private int presses;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
        synchronized (ALL) {
            ALL.add(this);
        }
    }

    public int getKeyCode() {
        return keyCode;
    }

    public boolean isKeyDown() {
        return down;
    }

    public synchronized boolean isPressed() {
        if (presses == 0) {
            return false;
        }
        presses--;
        return true;
    }

    /**
     * Counts a press on every binding with this code; Minecraft looks up one binding per code.
     */
    public static void onTick(int keyCode) {
        synchronized (ALL) {
            for (KeyBinding k : ALL) {
                if (k.keyCode == keyCode) {
                    synchronized (k) {
                        k.presses++;
                    }
                }
            }
        }
    }

    /**
     * Likewise sets all matching bindings.
     */
    public static void setKeyBindState(int keyCode, boolean down) {
        synchronized (ALL) {
            for (KeyBinding k : ALL) {
                if (k.keyCode == keyCode) {
                    k.down = down;
                }
            }
        }
    }
}
