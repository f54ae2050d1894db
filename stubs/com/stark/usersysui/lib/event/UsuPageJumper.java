// Stand-in for the maker's user-system page jumper (com.stark.usersysui); only the members this app calls.
package com.stark.usersysui.lib.event;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.stark.usersysui.lib.vip.VipCenterActivity;

public final class UsuPageJumper {
    // Opens the VIP page; extra is unused by the stand-in.
    public static void goVip(Context context, Object extra) {
        Intent intent = new Intent(context, VipCenterActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
