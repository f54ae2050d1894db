// Stand-in for the maker's user-centre page (com.stark.usersysui); only the members this app uses.
package com.stark.usersysui.lib.base;

import androidx.fragment.app.Fragment;

public class BaseUserCenterFragment extends Fragment {
    // The stand-in shows no loading dialog, so there is nothing to dismiss.
    public void dismissDialog() {
    }
}
