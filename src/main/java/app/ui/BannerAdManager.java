/*
 * Reports a banner load failure to the manager's callback as one event map.
 */
package app.ui;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.function.Function;

public class BannerAdManager {
    public BannerAdHolder adHolder;
    public Function<SparseArray<Object>, Object> callback;
    public UnifiedBannerView bannerView;

    /**
     * The map gets 60001 under key -99999987, null under -99999985 and the wrapped error under
     * 50006; with no callback nothing is sent, and a null manager throws NullPointerException.
     */
    public static void notifyLoadFailed(BannerAdManager manager, AdError adError) {
        if (manager.callback != null) {
            SparseArray<Object> map = new SparseArray<>();
            map.put(-99999987, 60001);
            map.put(-99999985, null);
            map.put(50006, new AdErrorWrapper(adError));
            manager.callback.apply(map);
        }
    }
}
