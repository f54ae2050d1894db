// Stand-in for the obfuscated tone-curve filter (M2.C_2): curve offsets per channel and its lookup texture.
package M2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class C_2 {
    public int[] a = {-1};
    // g: composite curve, h/i/j: red/green/blue; all-zero offsets leave colours unchanged.
    public List<Float> g = flat(), h = flat(), i = flat(), j = flat();

    private static List<Float> flat() {
        return new ArrayList<>(Collections.nCopies(256, 0f));
    }
}
