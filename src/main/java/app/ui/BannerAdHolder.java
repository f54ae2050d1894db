/*
 * Pairs a banner view with the event callback that hears its results.
 */
package app.ui;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.function.Function;

public class BannerAdHolder {
    public Function<SparseArray<Object>, Object> callback;
    public UnifiedBannerView bannerView;
}
