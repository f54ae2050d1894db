// Stand-in for AndroidUtilCode's obfuscated PathUtils; only the members this app calls.
package com.blankj.utilcode.util;

import android.content.Context;
import java.io.File;

public final class t_2 {
    // The app's external files directory, or its internal one when there is no external storage.
    public static String b() {
        Context context = k_2.o();
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getPath();
    }
}
