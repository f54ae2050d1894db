// Stand-in for the GroMore GDT adapter's logger (com.bytedance.msdk).
package com.bytedance.msdk.adapter.gdt.base.utils;

import android.util.Log;

public class MediationApiLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
