// Stand-in for the camera kit's altimeter screen binding (com.stark.camera.kit); views built in code.
package com.stark.camera.kit.databinding;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public class ActivityCkAltimeterDefBinding extends ViewDataBinding {
    public final ImageView ivStep;

    public ActivityCkAltimeterDefBinding(Context c) {
        super(new FrameLayout(c));
        ivStep = new ImageView(c);
        ((FrameLayout) getRoot()).addView(ivStep);
    }
}
