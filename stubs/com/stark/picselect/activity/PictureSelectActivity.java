// Stand-in for the maker's media picker screen (com.stark.picselect); only the members this app uses.
package com.stark.picselect.activity;

public class PictureSelectActivity extends BaseSelectActivity {
    // The last preview asked for: mode 0 all media, 1 videos, 2 photos; -1 before any.
    public int previewMode = -1;
    public int previewPosition = -1;

    public void goPreview(int mode, int position) {
        previewMode = mode;
        previewPosition = position;
    }

    // The stand-in numbers no selections, so there is nothing to renumber.
    public void refreshAllPosition() {
    }
}
