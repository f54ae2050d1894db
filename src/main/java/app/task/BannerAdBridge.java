/*
 * Mediation bridge holding a UnifiedBannerView with its bid price cpm and price level;
 * AdLoaderConfig.Loader.notifyAdSuccess passes such a bridge on as a loaded ad.
 */
package app.task;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.banner2.UnifiedBannerView;

public class BannerAdBridge extends MediationBaseAdBridge {
    public boolean resultNotified;
    public AdLoaderConfig config;
    public UnifiedBannerView bannerView;
    public double cpm;
    public String cpmLevel;

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public void setCpmLevel(String cpmLevel) {
        this.cpmLevel = cpmLevel;
    }
}
