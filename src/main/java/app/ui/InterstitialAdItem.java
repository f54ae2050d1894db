/*
 * Holds an interstitial ad object and its event callback.
 */
package app.ui;

import android.util.SparseArray;

import java.util.function.Function;

public class InterstitialAdItem {
    public Function<SparseArray<Object>, Object> callback;
    public Object interstitialAd;
}
