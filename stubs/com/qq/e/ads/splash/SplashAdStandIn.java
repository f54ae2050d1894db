// Stand-in for the GDT splash ad (com.qq.e): ads are off, so it shows nothing and hands over to the main screen.
package com.qq.e.ads.splash;

import android.widget.FrameLayout;

import app.callback2.CallbackDispatcher;
import splash.SplashCallback;
import stark.common.core.splash.ADBaseSplashActivity;

public class SplashAdStandIn implements SplashCallback {
    @Override
    public void showSplash(ADBaseSplashActivity activity, FrameLayout adLayout, String imagePath, CallbackDispatcher dispatcher) {
        dispatcher.onSplashFinish();
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
