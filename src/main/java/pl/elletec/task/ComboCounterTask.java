/*
 * Counts down the shared ComboCounterModule.attackedAfter on each timer tick, and once it reaches
 * zero, resets the combo count.
 */
package pl.elletec.task;

import java.util.TimerTask;

import pl.elletec.mods.impl.ComboCounterModule;

public class ComboCounterTask extends TimerTask {
    @Override
    public void run() {
        if (ComboCounterModule.attackedAfter == 0){
            return;
        }

        ComboCounterModule.attackedAfter -= 1;
        System.out.println(ComboCounterModule.attackedAfter);

        if (ComboCounterModule.attackedAfter <= 0) {
            ComboCounterModule.combo = 0;
            // This sets a negative count back to zero, so the early return above skips later
            // ticks.
            ComboCounterModule.attackedAfter = 0;
        }
    }
}
