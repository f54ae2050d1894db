/*
 * Wraps one taskEnd call as a Runnable, keeping how the task ended and its underlying exception
 * until run reads adSlot.listener and forwards them.
 */
package app.runner;

import app.cause.DownloadCause;
import app.download.AdSlot;

/** Replays taskEnd to the task's listener. */
public class TaskEndTask implements Runnable {
    final AdSlot adSlot;
    final DownloadCause cause;
    final Exception realCause;

    public TaskEndTask(AdSlot adSlot, DownloadCause cause, Exception realCause) {
        this.adSlot = adSlot;
        this.cause = cause;
        this.realCause = realCause;
    }

    @Override
    public void run() {
        adSlot.listener.taskEnd(adSlot, cause, realCause);
    }
}
