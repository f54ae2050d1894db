// Stand-in for IndicatorSeekBar's Indicator (com.warkiz.widget); only the member the thumb animation calls.
package com.warkiz.widget;

import android.content.Context;
import android.widget.TextView;

public class Indicator {
    public final IndicatorSeekBar seekBar;
    public final TextView view;

    public Indicator(Context context, IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
        view = new TextView(context);
    }

    // Refreshes the progress text.
    public void c() {
        view.setText(String.valueOf(Math.round(seekBar.u)));
    }
}
