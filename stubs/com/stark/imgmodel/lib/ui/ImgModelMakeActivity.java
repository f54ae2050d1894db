// Stand-in for the maker's image-template maker screen (com.stark.imgmodel); only the members this app uses.
package com.stark.imgmodel.lib.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.stark.imgmodel.lib.core.ImgModelBean;

public class ImgModelMakeActivity extends FragmentActivity {
    public ImgModelBean mImgModel;
    public String mName;

    // Reads the template from the "model" extra and its name from "name".
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImgModel = (ImgModelBean) getIntent().getSerializableExtra("model");
        mName = getIntent().getStringExtra("name");
        setTitle(mName);
    }
}
