// Stand-in for the camera kit's picture preview binding (com.stark.camera.kit); views built in code.
package com.stark.camera.kit.databinding;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public class ActivityCkPicPreviewBinding extends ViewDataBinding {
    public final ImageView ivImage;

    public ActivityCkPicPreviewBinding(Context c) {
        super(new FrameLayout(c));
        ivImage = new ImageView(c);
        ((FrameLayout) getRoot()).addView(ivImage);
    }
}
