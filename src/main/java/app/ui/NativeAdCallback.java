package app.ui;

import app.ads.callback.AdCallbackRouter;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

// One item's native-ad events, passed to the item through a kind-27 router.
public class NativeAdCallback implements NativeADEventListener {
    private final NativeAdItem item;
    private final AdCallbackRouter router;

    public NativeAdCallback(NativeAdItem item, int kind) {
        this.item = item;
        router = new AdCallbackRouter(item, 27);
    }

    // Only the first exposure is reported.
    @Override
    public void onADExposed() {
        if (!item.shown) {
            item.shown = true;
            router.onADExposed();
        }
    }

    @Override
    public void onADClicked() {
        router.onADClicked();
    }

    @Override
    public void onADError(AdError adError) {
    }

    @Override
    public void onADStatusChanged() {
    }
}
