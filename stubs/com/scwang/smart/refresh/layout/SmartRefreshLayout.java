// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh.layout); setStateDirectLoading is protected there.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Only stores setStateDirectLoading's flag, whereas the library's method also puts the layout into
 * its loading state.
 */
public class SmartRefreshLayout extends FrameLayout {
    public boolean loading;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStateDirectLoading(boolean loading) {
        this.loading = loading;
    }
}
