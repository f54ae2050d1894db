package app.callback2;

import android.content.Context;

/** The filter context a kind-0 dispatcher holds. */
public class FilterType {
    public final Context context;

    public FilterType(Context context) {
        this.context = context;
    }
}
