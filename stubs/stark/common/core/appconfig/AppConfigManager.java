// Stand-in for the maker's remote app config: ads are off unless a test's own call turns them on.
package stark.common.core.appconfig;

import android.app.Activity;

public class AppConfigManager {
    private static final AppConfigManager INSTANCE = new AppConfigManager();
    private boolean adEnabled;

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isAdEnabled() {
        return adEnabled;
    }

    public void setAdEnabled(boolean enabled) {
        adEnabled = enabled;
    }

    public boolean isAdHidden(Activity activity) {
        return false;
    }
}
