// Stand-in for IndicatorSeekBar (com.warkiz.widget); only the obfuscated members its thumb animation uses.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorSeekBar extends View {
    // g: progress before the last change, u: progress, A: tick positions.
    public float g, u;
    public float[] A = new float[0];
    public float min, max = 100, thumbCenterX;
    public Indicator O;
    // The indicator stays shown.
    public boolean R_3;
    public Runnable onSeeking;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Moves the thumb centre to the x position of the given progress.
    public void s(float progress) {
        int length = getWidth() - getPaddingLeft() - getPaddingRight();
        thumbCenterX = getPaddingLeft() + (progress - min) / (max - min) * length;
    }

    // Tells the seek listener of the change.
    public static void a(IndicatorSeekBar bar) {
        if (bar.onSeeking != null) bar.onSeeking.run();
    }

    // Keeps the stay-shown indicator above the thumb.
    public void t() {
        if (O != null) O.view.setTranslationX(thumbCenterX);
    }
}
