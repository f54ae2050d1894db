// Stand-in for an obfuscated Kuaishou adapter class (g.N): the full-screen video loader holding its ad.
package g;

import com.kwad.sdk.api.KsFullScreenVideoAd;

public class N {
    public KsFullScreenVideoAd c;
}
