// Stand-in for AndroidUtilCode's obfuscated grab-bag (Utils, StringUtils, SizeUtils, SPStaticUtils, VibrateUtils); only the members this app calls.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;

public final class k_2 {
    // Cached vibrator, filled by its first user.
    public static Vibrator A;

    public static Context o() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String z(int resId) {
        return o().getString(resId);
    }

    // dp to px, rounded.
    public static int j(float dp) {
        return (int) (dp * o().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void O(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String A(String key) {
        return prefs().getString(key, "");
    }

    private static SharedPreferences prefs() {
        return o().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }
}
