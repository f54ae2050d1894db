// Stand-in for an obfuscated Kuaishou adapter class (g.y_2) whose b() is a deferred release.
package g;

public class y_2 {
    public Object ad;

    public void b() {
        ad = null;
    }
}
