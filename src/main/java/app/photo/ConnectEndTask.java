/*
 * Wraps the arguments of one connectEnd call as a Runnable so it can run later, passing what,
 * extra and headers unchanged; adSlot.listener is read only when run executes.
 */
package app.photo;

import app.download.AdSlot;

import java.util.List;
import java.util.Map;

/** Replays connectEnd to the task's listener. */
public class ConnectEndTask implements Runnable {
    final AdSlot adSlot;
    final int what;
    final int extra;
    final Map<String, List<String>> headers;

    public ConnectEndTask(AdSlot adSlot, int what, int extra, Map<String, List<String>> headers) {
        this.adSlot = adSlot;
        this.what = what;
        this.extra = extra;
        this.headers = headers;
    }

    @Override
    public void run() {
        adSlot.listener.connectEnd(adSlot, what, extra, headers);
    }
}
