// Stand-in for the maker's media picker base screen (com.stark.picselect); only the members this app uses.
package com.stark.picselect.activity;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

public class BaseSelectActivity extends FragmentActivity {
    // Up while media load; the stand-in loads none, so only a test sets it.
    public Dialog loadingDialog;

    public void dismissLoadingDialog() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }
}
