/*
 * bind stores adData as the container's view tag, replacing any earlier tag.
 */
package app.task;

import android.view.ViewGroup;

public class AdViewBinder {
    public Object adData;

    public void bind(ViewGroup container) {
        container.setTag(adData);
    }
}
