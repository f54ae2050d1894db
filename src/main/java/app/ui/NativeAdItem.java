/*
 * One native ad item: its data, its event listener and the callback that hears its click.
 */
package app.ui;

import android.util.SparseArray;

import com.huawei.hms.ads.c;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.function.Function;

public class NativeAdItem {
    public Function<SparseArray<Object>, Object> callback;
    /**
     * Set by NativeAdCallback on the first exposure, so later exposures are not reported.
     */
    public boolean shown;
    public NativeADEventListener eventListener;
    public NativeUnifiedADData adData;

    public void notifyClicked() {
        // Each click builds a new map through c.m with code 60004.
        if (callback != null) {
            SparseArray<Object> map = new SparseArray<>();
            c.m(60004, map, -99999987, -99999985, Void.class);
            callback.apply(map);
        }
    }
}
