// Stand-in for the maker's media picker base screen (com.stark.picselect); only the members this app uses.
package com.stark.picselect.activity;

import androidx.fragment.app.FragmentActivity;

public class BaseSelectActivity extends FragmentActivity {
    // The stand-in loads no media, so no loading dialog is ever up.
    public void dismissLoadingDialog() {
    }
}
