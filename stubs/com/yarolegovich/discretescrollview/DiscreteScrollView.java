// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview); its item-changed notice is private there.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.IntConsumer;

public class DiscreteScrollView extends RecyclerView {
    // No current item.
    public static int g = -1;
    public int currentItem = g;
    public IntConsumer onCurrentItemChanged;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Tells the listener which item is now current.
    public void b() {
        if (onCurrentItemChanged != null && currentItem != g) onCurrentItemChanged.accept(currentItem);
    }
}
