// Stand-in for AndroidUtilCode's obfuscated TimeUtils date-format cache; only the members this app calls.
package com.blankj.utilcode.util;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public final class Q {
    // Per-thread formats keyed by pattern.
    public static final ThreadLocal<Map<String, SimpleDateFormat>> a = ThreadLocal.withInitial(HashMap::new);
}
