// Stand-in for AndroidUtilCode's obfuscated toast helper (ToastUtils.showShort); only the members this app calls.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class W_2 {
    public static void c(int resId) {
        d(k_2.o().getString(resId));
    }

    // Empty text shows nothing; calls off the main thread are posted to it.
    public static void d(String text) {
        if (TextUtils.isEmpty(text)) return;
        Runnable show = () -> Toast.makeText(k_2.o(), text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else new Handler(Looper.getMainLooper()).post(show);
    }
}
