/*
 * Listener for one download task, from taskStart to taskEnd, and every method receives the task's
 * AdSlot. The Runnable wrappers in app.dispatch, app.photo, app.runner and app.task replay these
 * methods with saved arguments.
 */
package app.download;

import app.breakpoint.AdListener;
import app.cause.DownloadCause;
import app.cause.DownloadListener;

import java.util.List;
import java.util.Map;

/** Progress listener of a download task. */
public interface DownloadCallback {
    void taskStart(AdSlot adSlot);

    void connectTrialStart(AdSlot adSlot, Map<String, List<String>> requestHeaderFields);

    void connectTrialEnd(AdSlot adSlot, int what, Map<String, List<String>> responseHeaderFields);

    /**
     * adListener carries the totalLength and currentOffset already on disk; listener is the enum
     * value naming why that breakpoint is not used.
     */
    void downloadFromBeginning(AdSlot adSlot, AdListener adListener, DownloadListener listener);

    void downloadFromBreakpoint(AdSlot adSlot, AdListener adListener);

    void connectStart(AdSlot adSlot, int what, Map<String, List<String>> requestHeaderFields);

    void connectEnd(AdSlot adSlot, int what, int extra, Map<String, List<String>> responseHeaderFields);

    void fetchStart(AdSlot adSlot, int what, long extra);

    void fetchProgress(AdSlot adSlot, int what, long extra);

    void fetchEnd(AdSlot adSlot, int what, long extra);

    /**
     * cause tells how the task ended; realCause carries the underlying exception.
     */
    void taskEnd(AdSlot adSlot, DownloadCause cause, Exception realCause);
}
