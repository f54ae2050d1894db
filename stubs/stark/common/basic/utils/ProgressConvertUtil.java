// Stand-in for the maker's progress helper (stark.common.basic.utils); only the members this app calls.
package stark.common.basic.utils;

public final class ProgressConvertUtil {
    // Maps progress in [0, maxProgress] linearly onto [min, max].
    public static float progress2value(int progress, float min, float max, int maxProgress) {
        if (maxProgress == 0) return min;
        return min + (max - min) * progress / maxProgress;
    }
}
