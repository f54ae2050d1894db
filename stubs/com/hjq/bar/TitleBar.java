// Stand-in for the TitleBar library's bar (com.hjq.bar): a title kept centred on layout; only the members this app uses.
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.callback.UiTaskRunner;

public class TitleBar extends FrameLayout implements View.OnLayoutChangeListener {
    public final TextView title;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER_VERTICAL);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Registers this bar as its own layout listener once it is attached.
        post(new UiTaskRunner(this, 10));
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        title.setX((right - left - title.getWidth()) / 2f);
    }
}
