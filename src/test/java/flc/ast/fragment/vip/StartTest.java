/*
 * Robolectric tests that walk the real launcher path: SplashActivity is set up, the intent it
 * starts is passed to a BaseWithFragmentActivity, and the VipFragment in its fragmentContainer is
 * returned for inspection. openMainScreen is shared with VipScreenTest, so both test classes begin
 * on the screen a user lands on. One test checks that the splash still hands over to VipFragment
 * when ads are enabled. The other prints the titles, the tabs and both grids, then checks their
 * contents.
 */
package flc.ast.fragment.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import flc.ast.R;
import flc.ast.activity.BaseWithFragmentActivity;
import flc.ast.activity.SplashActivity;
import flc.ast.bean.VipBean;
import flc.ast.databinding.FragmentVipBinding;
import stark.common.core.appconfig.AppConfigManager;

/** Starts the app from its launcher, as a user would, and prints the main screen (the README's start command). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The steps must run in this order: the splash's started intent only exists after its setup,
     * and the host activity has to be built from that intent.
     */
    static VipFragment openMainScreen() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BaseWithFragmentActivity host = Robolectric.buildActivity(BaseWithFragmentActivity.class, next).setup().get();
        // Runs work that was posted to the main thread during setup before the fragment is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        return (VipFragment) host.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    @Test
    public void withAdsOnTheSplashAdHandsOver() {
        AppConfigManager.getInstance().setAdEnabled(true);
        ShadowBuild.setFingerprint("vendor/device/release-keys");
        // Ads are switched on only for this test; the finally block turns them off again so the
        // AppConfigManager singleton does not carry the setting into other tests.
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            // With ads on, the intent the splash starts must still carry VipFragment's class name
            // as its "fragment" extra.
            assertEquals(VipFragment.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("fragment"));
        } finally {
            AppConfigManager.getInstance().setAdEnabled(false);
        }
    }

    /**
     * Labels a tab by the text of its first child and adds " (selected)" when the tab's selected
     * state is set.
     */
    private static String tab(LinearLayout tab) {
        return ((TextView) tab.getChildAt(0)).getText() + (tab.isSelected() ? " (selected)" : "");
    }

    @Test
    public void launcherShowsVipScreen() {
        VipFragment vip = openMainScreen();
        FragmentVipBinding b = vip.mDataBinding;
        // Builds the printed screen: the host title and the fragment title joined by " / ", then
        // both tabs, then each grid's item names, one per line.
        StringBuilder screen = new StringBuilder("Title: " + ((BaseWithFragmentActivity) vip.getActivity()).mDataBinding.tvTitle.getText()
                + " / " + b.tvTitle.getText() + "\nTabs: " + tab(b.filterTab) + " | " + tab(b.styleTab) + "\nFilter grid:");
        for (VipBean bean : vip.mFilterAdapter.getData()) screen.append("\n  ").append(bean.name);
        screen.append("\nStyle grid:");
        for (VipBean bean : vip.mStyleAdapter.getData()) screen.append("\n  ").append(bean.name);
        System.out.println(screen);
        // Pins the built-in catalogue: 44 filters beginning with Contrast, 2 styles, and the
        // filter tab selected by default.
        assertEquals(44, vip.mFilterAdapter.getData().size());
        assertEquals("Contrast", vip.mFilterAdapter.getData().get(0).name);
        assertEquals(2, vip.mStyleAdapter.getData().size());
        assertTrue(b.filterTab.isSelected());
    }
}
