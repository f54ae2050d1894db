package app.core;

import android.content.Context;

/** Holds the application Context. */
public final class AppContextHolder {
    public static Context context;
}
