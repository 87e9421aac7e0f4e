/*
 * Runs each task on one shared timer thread, first after 1 ms, then every delay ms at a fixed
 * rate.
 */
package pl.elletec.helper;

import java.util.Timer;
import java.util.TimerTask;

public class Scheduler {
    private static final Timer TIMER = new Timer();

    public static void schedule(TimerTask timerTask, long delay) {
        TIMER.scheduleAtFixedRate(timerTask, 1L, delay);
    }
}
