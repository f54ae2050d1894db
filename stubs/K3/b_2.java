// Stand-in for the vivo identifier SDK's obfuscated statistics class (K3.b_2): four counters each for oaid, vaid, aaid.
package K3;

public class b_2 {
    public static int l, m, n, o, p, q, r, s, t, u, v, w;
    public static B0.a_2 k;

    // The value stored for one identifier: its four counters, comma-separated.
    public static String a(b_2 stats, int c1, int c2, int c3, int c4) {
        return c1 + "," + c2 + "," + c3 + "," + c4;
    }
}
