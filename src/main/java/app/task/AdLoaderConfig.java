package app.task;

import android.util.SparseArray;

import com.huawei.hms.ads.c;

import java.util.function.Function;

public class AdLoaderConfig {
    public Loader loader;

    // Takes a bridge's load result and passes it on to callback as an event map.
    public static class Loader {
        public boolean clientBidding;
        public boolean multiBidding;
        public Function<SparseArray<Object>, Object> callback;

        public boolean isClientBidding() {
            return clientBidding;
        }

        public boolean isMultiBidding() {
            return multiBidding;
        }

        // The loaded bridge goes under 50005, as the app-side loaders report a receive.
        public void notifyAdSuccess(BannerAdBridge bridge, Function<SparseArray<Object>, Object> gmAd) {
            if (callback != null) {
                SparseArray<Object> map = new SparseArray<>();
                c.m(60008, map, -99999987, -99999985, null);
                map.put(50005, bridge);
                callback.apply(map);
            }
        }

        // The code and message go under 8014 and 8015, the keys the video error uses.
        public void notifyAdFailed(int code, String msg) {
            if (callback != null) {
                SparseArray<Object> map = new SparseArray<>();
                c.m(60001, map, -99999987, -99999985, null);
                map.put(8014, code);
                map.put(8015, msg);
                callback.apply(map);
            }
        }
    }
}
