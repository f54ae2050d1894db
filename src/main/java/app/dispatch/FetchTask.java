/*
 * Wraps one fetch callback's arguments as a Runnable; run reads adSlot.listener at call time and
 * forwards what and extra unchanged.
 */
package app.dispatch;

import app.download.AdSlot;

/** Replays fetchEnd (mode 0), fetchStart (mode 1) or fetchProgress (mode 2) to the task's listener. */
public class FetchTask implements Runnable {
    final AdSlot adSlot;
    final int what;
    final long extra;
    final int mode;

    public FetchTask(AdSlot adSlot, int what, long extra, int mode) {
        this.adSlot = adSlot;
        this.what = what;
        this.extra = extra;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Modes 0 and 1 are matched exactly; any other value, such as 5, reports fetchProgress.
        if (mode == 0) {
            adSlot.listener.fetchEnd(adSlot, what, extra);
        } else if (mode == 1) {
            adSlot.listener.fetchStart(adSlot, what, extra);
        } else {
            adSlot.listener.fetchProgress(adSlot, what, extra);
        }
    }
}
