// Stand-in for CircularProgressBar (com.mikhaellopez.circularprogressbar); its indeterminate-loop members are private there.
package com.mikhaellopez.circularprogressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import app.callback.UiTaskRunner;

/**
 * Draws nothing and has no change listeners, unlike the library view, which paints its arcs and
 * reports changes.
 */
public class CircularProgressBar extends View {
    public float progress, progressMax = 100f;
    public float animTarget;
    public long animDuration;
    public Handler b;
    public Runnable A = new UiTaskRunner(this, -1);
    public ProgressDirection y = ProgressDirection.TO_RIGHT;
    private boolean indeterminateMode;
    private ValueAnimator animator;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getIndeterminateMode() {
        return indeterminateMode;
    }

    // Restarts the loop from TO_RIGHT; A then reposts itself while the mode stays on.
    public void setIndeterminateMode(boolean on) {
        indeterminateMode = on;
        y = ProgressDirection.TO_RIGHT;
        if (b != null) b.removeCallbacks(A);
        if (animator != null) animator.cancel();
        b = new Handler(Looper.getMainLooper());
        if (on) b.post(A);
    }

    public float getProgressMax() {
        return progressMax;
    }

    public static void a(CircularProgressBar bar, ProgressDirection direction) {
        bar.y = direction;
    }

    public static boolean e(ProgressDirection direction) {
        return direction == ProgressDirection.TO_RIGHT;
    }

    // Default-argument bridge of setProgressWithAnimation: mask 12 gives progress and duration, 1500 ms.
    public static void h(CircularProgressBar bar, float target, int mask) {
        bar.setProgressWithAnimation(target, 1500L);
    }

    public void setProgressWithAnimation(float target, long duration) {
        animTarget = target;
        animDuration = duration;
        if (animator != null) animator.cancel();
        // Always animates the plain progress; the library instead animates the indeterminate-mode
        // progress while that mode is on.
        animator = ValueAnimator.ofFloat(progress, target).setDuration(duration);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public enum ProgressDirection { TO_RIGHT, TO_LEFT }
}
