/*
 * Frame listener that moves an IndicatorSeekBar's u value from a fixed starting position toward
 * the tick stored at A[index], then refreshes and redraws the bar on each animation frame.
 */
package app.callback;

import android.animation.ValueAnimator;

import com.warkiz.widget.IndicatorSeekBar;

public final class SeekBarAnimListener implements ValueAnimator.AnimatorUpdateListener {

    public final int index;
    public final IndicatorSeekBar seekBar;
    public final float position;

    public SeekBarAnimListener(IndicatorSeekBar seekBar, float x, int index) {
        this.seekBar = seekBar;
        this.position = x;
        this.index = index;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        IndicatorSeekBar seekBar = this.seekBar;
        // The previous u is kept in g before it is overwritten.
        seekBar.g = seekBar.u;
        float tickPosition = seekBar.A[this.index];
        // The animated value is treated as a distance: with a start of 300 and a tick at 200 it is
        // subtracted, so 40 gives 260; from the other side it is added.
        if (this.position - tickPosition > 0) {
            seekBar.u = this.position - (float) animation.getAnimatedValue();
        } else {
            seekBar.u = this.position + (float) animation.getAnimatedValue();
        }
        seekBar.s(seekBar.u);
        IndicatorSeekBar.a(seekBar);
        if (seekBar.O != null && seekBar.R_3) {
            seekBar.O.c();
            seekBar.t();
        }
        seekBar.invalidate();
    }
}
