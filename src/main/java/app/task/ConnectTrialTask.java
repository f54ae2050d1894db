/*
 * Wraps the request headers of one connectTrialStart call as a Runnable; run reads adSlot.listener
 * at that time, so it must be set before run executes.
 */
package app.task;

import app.download.AdSlot;

import java.util.List;
import java.util.Map;

/** Replays connectTrialStart to the task's listener. */
public class ConnectTrialTask implements Runnable {
    final AdSlot adSlot;
    final Map<String, List<String>> headers;

    public ConnectTrialTask(AdSlot adSlot, Map<String, List<String>> headers, int kind, boolean flag) {
        this.adSlot = adSlot;
        this.headers = headers;
    }

    @Override
    public void run() {
        adSlot.listener.connectTrialStart(adSlot, headers);
    }
}
