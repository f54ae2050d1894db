package flc.ast.utils;

import android.content.Context;

/** The context a go-VIP confirmation opens the VIP page from. */
public class VipContext {
    public Context context;

    public VipContext(Context context) {
        this.context = context;
    }
}
