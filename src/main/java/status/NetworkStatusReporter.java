package status;

import android.content.Context;

/** Stores the last reported network state in the "network_status" preferences. */
public class NetworkStatusReporter {
    public Context context;

    public void report(boolean available) {
        context.getSharedPreferences("network_status", Context.MODE_PRIVATE).edit()
                .putBoolean("available", available)
                .putLong("reported_at", System.currentTimeMillis())
                .apply();
    }
}
