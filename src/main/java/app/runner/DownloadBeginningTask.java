/*
 * Wraps one downloadFromBeginning call as a Runnable: info holds the on-disk breakpoint and cause
 * says why it is discarded; the listener is read from adSlot when run executes.
 */
package app.runner;

import app.breakpoint.AdListener;
import app.cause.DownloadListener;
import app.download.AdSlot;

/** Replays downloadFromBeginning to the task's listener. */
public class DownloadBeginningTask implements Runnable {
    final AdSlot adSlot;
    final AdListener info;
    final DownloadListener cause;

    public DownloadBeginningTask(AdSlot adSlot, AdListener info, DownloadListener cause) {
        this.adSlot = adSlot;
        this.info = info;
        this.cause = cause;
    }

    @Override
    public void run() {
        adSlot.listener.downloadFromBeginning(adSlot, info, cause);
    }
}
