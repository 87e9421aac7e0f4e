// Stand-in for LWJGL 2's Keyboard (host, not rebuilt): a queue of key events and the keys held.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

public final class Keyboard {
    public static final int KEY_ESCAPE = 1, KEY_BACK = 14, KEY_W = 17, KEY_A = 30, KEY_S = 31, KEY_D = 32, KEY_SPACE = 57,
            KEY_RSHIFT = 54, KEY_P = 25, KEY_O = 24, KEY_M = 50, KEY_G = 34;
    private static final int[] CODES = {KEY_ESCAPE, KEY_BACK, KEY_W, KEY_A, KEY_S, KEY_D, KEY_SPACE,
            KEY_RSHIFT, KEY_P, KEY_O, KEY_M, KEY_G};
    private static final String[] NAMES = {"ESCAPE", "BACK", "W", "A", "S", "D", "SPACE",
            "RSHIFT", "P", "O", "M", "G"};
    private static final ArrayDeque<Object[]> queue = new ArrayDeque<>();
    private static final Set<Integer> held = new HashSet<>();
    private static int key;
    private static char character;
    private static boolean state;

    private Keyboard() {
    }

    public static synchronized void addEvent(int key, char character, boolean pressed) {
        queue.add(new Object[]{key, character, pressed});
    }

    public static synchronized boolean next() {
        Object[] e = queue.poll();
        if (e == null) {
            return false;
        }
        key = (Integer) e[0];
        character = (Character) e[1];
        state = (Boolean) e[2];
        if (state) {
            held.add(key);
        } else {
            held.remove(key);
        }
        return true;
    }

    public static int getEventKey() {
        return key;
    }

    public static char getEventCharacter() {
        return character;
    }

    public static boolean getEventKeyState() {
        return state;
    }

    /**
     * Reflects only events already taken by next(); LWJGL reports the state from the last poll,
     * whether or not events were read.
     */
    public static synchronized boolean isKeyDown(int key) {
        return held.contains(key);
    }

    public static String getKeyName(int key) {
        for (int i = 0; i < CODES.length; i++) {
            if (CODES[i] == key) {
                return NAMES[i];
            }
        }
        // Unknown codes give KEY_ and the number; LWJGL gives null.
        return "KEY_" + key;
    }

    public static void enableRepeatEvents(boolean enable) {
    }
}
