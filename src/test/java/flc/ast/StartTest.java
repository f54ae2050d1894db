package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import flc.ast.activity.BaseWithFragmentActivity;
import flc.ast.activity.SplashActivity;
import flc.ast.fragment.vip.VipFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensVipScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BaseWithFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(VipFragment.class.getName(), next.getStringExtra("fragment"));
    }
}
