/*
 * Reports a native ad load failure to loadCallback as an event map.
 */
package app.ui;

import android.util.SparseArray;

import com.qq.e.comm.util.AdError;

import java.util.function.Function;

public class GdtNativeLoader {
    public Function<SparseArray<Object>, Object> loadCallback;

    public static void notifyError(GdtNativeLoader loader, AdError adError) {
        // Same keys as BannerAdManager: 60001 under -99999987, null under -99999985 and the
        // wrapped AdError under 50006; with no callback there is no report.
        if (loader.loadCallback != null) {
            SparseArray<Object> map = new SparseArray<>();
            map.put(-99999987, 60001);
            map.put(-99999985, null);
            map.put(50006, new AdErrorWrapper(adError));
            loader.loadCallback.apply(map);
        }
    }
}
