// Stand-in for an obfuscated library DB helper (B0.a_2) holding the Context it inserts through.
package B0;

import android.content.Context;

public class a_2 {
    public Context a;
}
