/*
 * Logs any throwable with its stack trace at warning priority.
 */
package errorlog;

import android.util.Log;

public class ErrorLogger {
    public static void log(Throwable t) {
        Log.w("ErrorLogger", t);
    }
}
