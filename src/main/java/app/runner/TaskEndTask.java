package app.runner;

import app.cause.DownloadCause;
import app.download.AdSlot;

import java.io.IOException;

/** Replays taskEnd to the task's listener. */
public class TaskEndTask implements Runnable {
    final AdSlot adSlot;
    final DownloadCause cause;
    final IOException realCause;

    public TaskEndTask(AdSlot adSlot, DownloadCause cause, IOException realCause) {
        this.adSlot = adSlot;
        this.cause = cause;
        this.realCause = realCause;
    }

    @Override
    public void run() {
        adSlot.listener.taskEnd(adSlot, cause, realCause);
    }
}
