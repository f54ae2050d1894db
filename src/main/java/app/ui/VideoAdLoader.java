/*
 * Reports a video ad click to callback as event 60004, in a new map each time; a null callback
 * drops it.
 */
package app.ui;

import android.util.SparseArray;

import com.huawei.hms.ads.c;

import java.util.function.Function;

public class VideoAdLoader {
    public Function<SparseArray<Object>, Object> callback;

    public void notifyClicked() {
        if (callback != null) {
            SparseArray<Object> map = new SparseArray<>();
            c.m(60004, map, -99999987, -99999985, Void.class);
            callback.apply(map);
        }
    }
}
