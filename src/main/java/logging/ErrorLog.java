/*
 * Logs a throwable's text and stack trace at error level under tag ErrorLog.
 */
package logging;

import android.util.Log;

public final class ErrorLog {
    public static void log(Throwable t) {
        Log.e("ErrorLog", String.valueOf(t), t);
    }
}
