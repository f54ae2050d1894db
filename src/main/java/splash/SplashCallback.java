/*
 * Splash-ad contract: isAvailable reports whether showing is possible, and showSplash receives the
 * activity, container, image path and dispatcher.
 */
package splash;

import android.widget.FrameLayout;

import app.callback2.CallbackDispatcher;
import stark.common.core.splash.ADBaseSplashActivity;

public interface SplashCallback {
    void showSplash(ADBaseSplashActivity activity, FrameLayout adLayout, String imagePath, CallbackDispatcher dispatcher);

    boolean isAvailable();
}
