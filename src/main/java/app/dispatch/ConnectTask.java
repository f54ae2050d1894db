/*
 * Wraps one connection callback's arguments as a Runnable to be run later; adSlot.listener is read
 * only when run executes, so it must be set by then.
 */
package app.dispatch;

import app.download.AdSlot;

import java.util.List;
import java.util.Map;

/** Replays connectStart (mode 1) or connectTrialEnd (mode 0) to the task's listener. */
public class ConnectTask implements Runnable {
    final AdSlot adSlot;
    final int what;
    final int mode;
    final Map<String, List<String>> headers;

    public ConnectTask(AdSlot adSlot, int what, int mode, Map<String, List<String>> headers) {
        this.adSlot = adSlot;
        this.what = what;
        this.mode = mode;
        this.headers = headers;
    }

    @Override
    public void run() {
        // Every mode other than 1, not only 0, ends in connectTrialEnd.
        if (mode == 1) {
            adSlot.listener.connectStart(adSlot, what, headers);
        } else {
            adSlot.listener.connectTrialEnd(adSlot, what, headers);
        }
    }
}
