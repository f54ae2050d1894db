// Stand-in for AndroidUtilCode's obfuscated SPUtils; only the members this app calls.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class z_2 {
    public final SharedPreferences a;

    public z_2(String name) {
        a = k_2.o().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
