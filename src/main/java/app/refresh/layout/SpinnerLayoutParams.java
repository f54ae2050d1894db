/*
 * Margin layout params for spinner children, carrying a weight and an optional spinner style along
 * with the margins.
 */
package app.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public final class SpinnerLayoutParams extends ViewGroup.MarginLayoutParams {
    public int weight = 0;
    public SpinnerStyle spinnerStyle = null;

    /**
     * Width always matches the parent; only the height is chosen.
     */
    public SpinnerLayoutParams(int height) {
        super(MATCH_PARENT, height);
    }

    public SpinnerLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
