package app.task;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ContextRegistry {
    public static final Map<String, Context> contexts = new HashMap<>();

    // Only the application context is kept, so no activity is held.
    public static synchronized void register(Context context, String tag) {
        contexts.put(tag, context.getApplicationContext());
    }
}
