// Stand-in for an obfuscated helper parked in the Huawei ads package (com.huawei.hms.ads.c): event headers and a log.
package com.huawei.hms.ads;

import android.util.Log;
import android.util.SparseArray;

public class c {
    public static void m(int code, SparseArray<Object> map, int keyA, int keyB, Class<?> cls) {
        map.put(keyA, code);
        map.put(keyB, cls);
    }

    public static void w(String msg, Object value) {
        Log.d("TMe", msg + value);
    }
}
