// Stand-in for an obfuscated Kuaishou adapter class (g.r) whose b() is a deferred release.
package g;

public class r {
    public Object ad;

    public void b() {
        ad = null;
    }
}
