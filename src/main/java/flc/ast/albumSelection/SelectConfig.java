/*
 * A serializable picker request that says whether to pick photos and how many items at most.
 */
package flc.ast.albumSelection;

import java.io.Serializable;

/** What the picker may return. */
public class SelectConfig implements Serializable {
    public boolean photo;
    public int maxCount;

    /**
     * Photos only, one item.
     */
    public static SelectConfig getPhotoSelConfig() {
        SelectConfig config = new SelectConfig();
        config.photo = true;
        config.maxCount = 1;
        return config;
    }
}
