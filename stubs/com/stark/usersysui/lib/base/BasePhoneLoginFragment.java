// Stand-in for the maker's phone sign-in page (com.stark.usersysui); only the members this app uses.
package com.stark.usersysui.lib.base;

import androidx.fragment.app.Fragment;

public class BasePhoneLoginFragment extends Fragment {
    // The last sign-in outcome; null before any.
    public Boolean loginResult;

    public static void onLoginResult(BasePhoneLoginFragment fragment, boolean success) {
        fragment.loginResult = success;
    }

    // The stand-in shows no loading dialog, so there is nothing to dismiss.
    public void dismissDialog() {
    }
}
