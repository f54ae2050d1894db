// Stand-in for the maker's picked media item (com.stark.picselect).
package com.stark.picselect.entity;

import java.io.Serializable;

public class SelectMediaEntity implements Serializable {
    private final String path;

    public SelectMediaEntity(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    // Items are picked as files, so the real path is the path.
    public String getRealPath() {
        return path;
    }
}
