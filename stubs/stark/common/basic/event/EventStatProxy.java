// Stand-in for the maker's ad/stat slot proxy: with ads off the slot stays hidden.
package stark.common.basic.event;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import stark.common.core.appconfig.AppConfigManager;

public class EventStatProxy {
    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    public void statEvent5(Activity activity, ViewGroup container) {
        container.setVisibility(AppConfigManager.getInstance().isAdEnabled() ? View.VISIBLE : View.GONE);
    }
}
