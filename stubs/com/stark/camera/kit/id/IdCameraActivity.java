// Stand-in for the camera kit's ID-photo camera screen (com.stark.camera.kit); only the members this app uses.
package com.stark.camera.kit.id;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.stark.camera.kit.databinding.ActivityCkIdCameraBinding;

public class IdCameraActivity extends FragmentActivity {
    public ActivityCkIdCameraBinding mDataBinding;
    // The captured picture waiting for confirmation.
    public Bitmap mCurBmp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = new ActivityCkIdCameraBinding(this);
        setContentView(mDataBinding.getRoot());
    }
}
