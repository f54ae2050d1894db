// Stand-in for the camera kit's filter-camera screen binding (com.stark.camera.kit); views built in code.
package com.stark.camera.kit.databinding;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

public class ActivityCkCameraBinding extends ViewDataBinding {
    public final CameraView cameraView;
    // The record-time label.
    public final TextView h;

    public ActivityCkCameraBinding(Context c) {
        super(new FrameLayout(c));
        cameraView = new CameraView(c);
        h = new TextView(c);
        FrameLayout root = (FrameLayout) getRoot();
        root.addView(cameraView);
        root.addView(h);
    }
}
