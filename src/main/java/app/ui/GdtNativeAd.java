/*
 * Holds a native ad's data and reports its click as event 60004 through exposeCallback.
 */
package app.ui;

import android.util.SparseArray;

import com.huawei.hms.ads.c;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.function.Function;

public class GdtNativeAd {
    public boolean exposed;
    public BoundAction eventAction;
    public NativeUnifiedADData adData;
    public Function<SparseArray<Object>, Object> exposeCallback;

    public void onClicked() {
        // With no callback the click is dropped; each click builds a new map.
        if (exposeCallback != null) {
            SparseArray<Object> map = new SparseArray<>();
            c.m(60004, map, -99999987, -99999985, Void.class);
            exposeCallback.apply(map);
        }
    }
}
