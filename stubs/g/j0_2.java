// Stand-in for an obfuscated Kuaishou adapter class (g.j0_2): the reward video loader holding its ad.
package g;

import com.kwad.sdk.api.KsRewardVideoAd;

public class j0_2 {
    public KsRewardVideoAd c;
}
