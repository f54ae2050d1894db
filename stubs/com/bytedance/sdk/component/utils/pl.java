// Stand-in for the ByteDance SDK's obfuscated logger (com.bytedance.sdk.component.utils.pl).
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class pl {
    public static void xj(Throwable t) {
        Log.w("pl", t);
    }
}
