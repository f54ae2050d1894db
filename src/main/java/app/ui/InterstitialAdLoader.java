/*
 * Holds an interstitial ad, its item and the loader's own event callback.
 */
package app.ui;

import android.util.SparseArray;

import java.util.function.Function;

public class InterstitialAdLoader {
    public InterstitialAdItem adItem;
    public Function<SparseArray<Object>, Object> callback;
    public Object interstitialAd;
}
