/*
 * Appends a then b to the given builder and returns all of its text.
 */
package text;

public final class StringJoin {
    public static String concat(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
