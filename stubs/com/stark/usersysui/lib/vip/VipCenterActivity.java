// Stand-in for the maker's VIP page (com.stark.usersysui): hosts the VIP centre.
package com.stark.usersysui.lib.vip;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class VipCenterActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BaseVipCenterFragment()).commit();
        }
    }
}
