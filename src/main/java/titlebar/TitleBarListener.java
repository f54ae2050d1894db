/*
 * Receives clicks on a title bar's left, right and title areas along with the clicked view.
 */
package titlebar;

import android.view.View;

public interface TitleBarListener {
    void onLeftClick(View view);

    void onRightClick(View view);

    void onTitleClick(View view);
}
