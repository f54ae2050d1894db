// Stand-in for AndroidUtilCode's obfuscated StringUtils.isSpace; only the members this app calls.
package com.blankj.utilcode.util;

public final class b0_2 {
    public static boolean f(String s) {
        return s == null || s.trim().isEmpty();
    }
}
