// Stand-in for the camera kit's filter-camera screen (com.stark.camera.kit); only the members this app uses.
package com.stark.camera.kit.filter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.otaliastudios.cameraview.CameraOptions;
import com.stark.camera.kit.databinding.ActivityCkCameraBinding;

import app.callback.UiTaskRunner;

public class CameraActivity extends FragmentActivity {
    // Set once the camera has opened; exposure needs its range.
    public CameraOptions mCameraOptions;
    public ActivityCkCameraBinding mDataBinding;
    // Whole seconds recorded so far.
    public int mRecordTime;
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public Runnable mUpdateRecordTimeTask = new UiTaskRunner(this, 4);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = new ActivityCkCameraBinding(this);
        setContentView(mDataBinding.getRoot());
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
        super.onDestroy();
    }
}
