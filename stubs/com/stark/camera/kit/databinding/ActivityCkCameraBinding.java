// Stand-in for the camera kit's filter-camera screen binding (com.stark.camera.kit); views built in code.
package com.stark.camera.kit.databinding;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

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

    // The served CameraView cannot be built here (egloo, play-services-tasks not served); keeps the exposure set.
    public static class CameraView extends View {
        public float exposureCorrection;

        public CameraView(Context c) {
            super(c);
        }

        public void setExposureCorrection(float ev) {
            exposureCorrection = ev;
        }
    }
}
