/*
 * Static state shared across the process: the app Context and one Monitor whose prepareUpload
 * records the current wall-clock time in milliseconds.
 */
package crashenv;

import android.content.Context;

/** The crash reporter's environment. */
public final class CrashEnv {
    public static Context appContext;
    public static Monitor crashMonitor = new Monitor();

    public static class Monitor {
        public long lastUploadPreparedAt;

        public void prepareUpload() {
            lastUploadPreparedAt = System.currentTimeMillis();
        }
    }
}
