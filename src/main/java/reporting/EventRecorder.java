/*
 * Appends the parts of each record call to one synchronized, process-wide list.
 */
package reporting;

import pay.PaySession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Keeps SDK events as "type|name|detail". */
public final class EventRecorder {
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public static void record(PaySession.State state, String type, String name, String detail) {
        // A null part becomes the text null, e.g. detail null gives biz|x|null.
        events.add(type + "|" + name + "|" + detail);
    }
}
