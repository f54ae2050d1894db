/*
 * Forwards every progress change of this SeekBar to its public listener field, turning the int
 * progress into a float.
 */
package app.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** A SeekBar that reports its changes to an OnProgressChangeListener. */
public class ProgressSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    public OnProgressChangeListener listener;

    public ProgressSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bar listens to itself; an outside setOnSeekBarChangeListener call would replace this
        // and stop all forwarding.
        setOnSeekBarChangeListener(this);
    }

    public float getMaxProgress() {
        return getMax();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A null listener drops the change; nothing is kept for a listener set later.
        if (listener != null) listener.onProgressChanged(this, progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
