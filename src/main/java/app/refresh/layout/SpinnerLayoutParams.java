package app.refresh.layout;

import B1.c;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class SpinnerLayoutParams extends ViewGroup.MarginLayoutParams {
    public int weight = 0;
    public c spinnerStyle = null;

    public SpinnerLayoutParams(int height) {
        // Width is always MATCH_PARENT; only the height comes from the caller.
        super(MATCH_PARENT, height);
    }

    public SpinnerLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
