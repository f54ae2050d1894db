// Stand-in for an obfuscated Kuaishou adapter class (g.d): a draw ad that renders its view for a live context.
package g;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

public class d {
    public DrawAd c;
    public WeakReference<Context> g_3;
    public View d;
    public View e;
    public float renderWidth;
    public float renderHeight;

    public void notifyRenderSuccess(float width, float height) {
        renderWidth = width;
        renderHeight = height;
    }

    public interface DrawAd {
        View getDrawView(Context context);
    }
}
