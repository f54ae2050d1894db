// Stand-in for the maker's time helper (stark.common.basic.utils); only the members this app calls.
package stark.common.basic.utils;

import java.util.Locale;

public final class TimeUtil {
    // Milliseconds as "mm:ss", e.g. 65000 gives "01:05".
    public static String getMmss(long ms) {
        return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }
}
