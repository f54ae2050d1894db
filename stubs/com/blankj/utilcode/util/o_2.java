// Stand-in for AndroidUtilCode's obfuscated GsonUtils; only the members this app calls.
package com.blankj.utilcode.util;

import com.google.gson.Gson;

public final class o_2 {
    private static final Gson GSON = new Gson();

    public static String d(Object obj) {
        return GSON.toJson(obj);
    }

    public static Object a(String json, Class<?> type) {
        return GSON.fromJson(json, type);
    }
}
