/*
 * Holds only the event callback for reward ad loading.
 */
package app.ui;

import android.util.SparseArray;

import java.util.function.Function;

public class RewardAdLoader {
    public Function<SparseArray<Object>, Object> callback;
}
