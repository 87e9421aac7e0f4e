// Stand-in for LWJGL 2's Mouse (host, not rebuilt): a queue of mouse events, the buttons held and the wheel.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

public final class Mouse {
    private static final ArrayDeque<int[]> queue = new ArrayDeque<>();
    private static final Set<Integer> held = new HashSet<>();
    private static int[] event = {0, 0, -1, 0, 0};
    private static int x, y, wheel;

    private Mouse() {
    }

    public static synchronized void addEvent(int x, int y, int button, boolean pressed, int dWheel) {
        queue.add(new int[]{x, y, button, pressed ? 1 : 0, dWheel});
    }

    public static synchronized boolean next() {
        int[] e = queue.poll();
        if (e == null) {
            return false;
        }
        event = e;
        // Position moves only as events are read; LWJGL sets it on poll.
        x = e[0];
        y = e[1];
        wheel += e[4];
        if (e[2] >= 0) {
            if (e[3] == 1) {
                held.add(e[2]);
            } else {
                held.remove(e[2]);
            }
        }
        return true;
    }

    public static int getEventButton() {
        return event[2];
    }

    public static boolean getEventButtonState() {
        return event[3] == 1;
    }

    public static int getEventX() {
        return event[0];
    }

    public static int getEventY() {
        return event[1];
    }

    public static int getEventDWheel() {
        return event[4];
    }

    public static synchronized int getDWheel() {
        int w = wheel;
        wheel = 0;
        return w;
    }

    public static int getX() {
        return x;
    }

    public static int getY() {
        return y;
    }

    /**
     * Follows only events already taken by next(); LWJGL uses the last poll.
     */
    public static synchronized boolean isButtonDown(int button) {
        return held.contains(button);
    }
}
