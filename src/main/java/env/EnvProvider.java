package env;

import android.os.Handler;
import android.os.Looper;

/** Where background jobs repeat: the handler they are posted to, the job and its interval. */
public class EnvProvider {
    private static final EnvProvider CURRENT = new EnvProvider();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable job;
    public long intervalMillis = 60_000L;

    public static EnvProvider current() {
        return CURRENT;
    }
}
