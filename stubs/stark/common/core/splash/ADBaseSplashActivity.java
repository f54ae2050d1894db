// Stand-in for the maker's splash base: a screen that leaves for the main activity through goToMainActivity().
package stark.common.core.splash;

import androidx.fragment.app.FragmentActivity;

public abstract class ADBaseSplashActivity extends FragmentActivity {
    public abstract void goToMainActivity();
}
