// Stand-in for the camera kit's picture preview screen (com.stark.camera.kit); only the members this app uses.
package com.stark.camera.kit.filter;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.stark.camera.kit.databinding.ActivityCkPicPreviewBinding;

public class PicPreviewActivity extends FragmentActivity {
    // Optional watermark, placed at these fractions of the picture's width and height.
    public static Bitmap watermarkBitmap;
    public static float watermarkLeftRate;
    public static float watermarkTopRate;
    public ActivityCkPicPreviewBinding mDataBinding;
    public Bitmap mRetBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = new ActivityCkPicPreviewBinding(this);
        setContentView(mDataBinding.getRoot());
    }
}
