/*
 * Sends each message to the Android log at debug priority, tagged AdLog.
 */
package adlog;

import android.util.Log;

public class AdLog {
    public static void i(String msg) {
        Log.d("AdLog", msg);
    }
}
