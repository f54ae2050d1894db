/*
 * Public holder for a KsInterstitialAd and a muted flag; isMuted returns the field.
 */
package interstitial;

import com.kwad.sdk.api.KsInterstitialAd;

public class KsInterstitialLoader {
    public KsInterstitialAd interstitialAd;
    public boolean muted;

    public boolean isMuted() {
        return muted;
    }
}
