// Stand-in for the maker's image editor screen (com.stark.imgedit); only the members this app uses.
package com.stark.imgedit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.W_2;
import com.blankj.utilcode.util.t_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImgEditActivity extends FragmentActivity {
    // The image being edited, loaded from the "path" extra.
    public Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("path");
        if (path != null) mBitmap = BitmapFactory.decodeFile(path);
    }

    // Writes the image as a PNG under the app's files and returns its path as the result.
    public void save() {
        if (mBitmap == null) return;
        File file = new File(t_2.b(), "img_edit_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            W_2.d(e.getMessage());
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("path", file.getPath()));
        finish();
    }
}
