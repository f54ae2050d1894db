package flc.ast.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.qq.e.ads.splash.SplashAdStandIn;

import app.ads.callback.AdCallbackRouter;
import app.callback2.CallbackDispatcher;
import flc.ast.R;
import flc.ast.fragment.vip.VipFragment;
import stark.common.core.splash.ADBaseSplashActivity;

/** The launcher: the splash ad is skipped or shown by the router, and either way the VIP screen follows. */
public class SplashActivity extends ADBaseSplashActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout adLayout = new FrameLayout(this);
        setContentView(adLayout);
        new AdCallbackRouter(new SplashAdStandIn(), 0).showSplash(this, adLayout, null, new CallbackDispatcher(this, 0));
    }

    @Override
    public void goToMainActivity() {
        BaseWithFragmentActivity.startActivity(getString(R.string.vip_title), VipFragment.class, null);
        finish();
    }
}
