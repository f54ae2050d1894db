package flc.ast.utils;

import com.blankj.utilcode.util.z_2;

/** The app's preferences (the GIF error counter among them). */
public final class AppPrefs {
    public static z_2 prefs = new z_2("app_prefs");
}
