// Stand-in for an obfuscated outlined string concatenation (androidx.constraintlayout.solver.a_2).
package androidx.constraintlayout.solver;

public final class a_2 {
    public static String k(int i, String s) {
        return i + s;
    }
}
