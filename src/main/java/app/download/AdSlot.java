package app.download;

import java.util.concurrent.atomic.AtomicLong;

/** A download task: the listener that hears its progress and how its callbacks are delivered. */
public class AdSlot {
    // Callbacks are posted to the UI handler instead of running on the download thread.
    public boolean autoCallbackToUiThread;
    public DownloadCallback listener;
    public long minIntervalMillis;
    public final AtomicLong lastCallbackTime = new AtomicLong();
}
