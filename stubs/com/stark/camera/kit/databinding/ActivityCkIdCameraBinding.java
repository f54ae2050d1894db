// Stand-in for the camera kit's ID-photo camera screen binding (com.stark.camera.kit); views built in code.
package com.stark.camera.kit.databinding;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class ActivityCkIdCameraBinding extends ViewDataBinding {
    // The live camera; the served CameraView cannot be built here.
    public final View cameraView;
    public final ImageView ivPicture;
    public final ImageView ivFrame;
    public final LinearLayout llTake;
    public final LinearLayout llConfirm;

    // Starts in take mode: live camera and take controls, no picture and no confirm controls.
    public ActivityCkIdCameraBinding(Context c) {
        super(new FrameLayout(c));
        cameraView = new View(c);
        ivPicture = new ImageView(c);
        ivFrame = new ImageView(c);
        llTake = new LinearLayout(c);
        llConfirm = new LinearLayout(c);
        ivPicture.setVisibility(View.GONE);
        llConfirm.setVisibility(View.GONE);
        FrameLayout root = (FrameLayout) getRoot();
        root.addView(cameraView);
        root.addView(ivPicture);
        root.addView(ivFrame);
        root.addView(llTake);
        root.addView(llConfirm);
    }
}
