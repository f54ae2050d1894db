// Stand-in for an obfuscated Kuaishou adapter class (g.C_2): the native-ad loader holding its ad.
package g;

import com.kwad.sdk.api.KsNativeAd;

public class C_2 {
    public KsNativeAd c_3;
}
