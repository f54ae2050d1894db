/*
 * Robolectric tests of account, VIP, switch and payment callbacks, driven straight through
 * AdCallbackRouter, CallbackDispatcher, TaskRunner and UiTaskRunner with chosen result codes and
 * payloads. host makes a fresh FragmentActivity on each call, commits the fragment into its
 * content and keeps the activity in act. Toast, finishing and result-code checks therefore refer
 * to the latest host. The last test flips a RuntimeConfig flag and resets it in finally so later
 * tests see the default.
 */
package app.callback2;

import static org.junit.Assert.*;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.*;

import com.alibaba.sdk.android.oss.model.*;
import com.alipay.sdk.app.*;
import com.stark.usersys.lib.UserModule;
import com.stark.usersys.lib.oss.ObaCallback;
import com.stark.usersys.lib.user.bean.User;
import com.stark.usersysui.lib.base.*;
import com.stark.usersysui.lib.vip.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.time.Duration;
import java.util.*;

import app.ads.callback.AdCallbackRouter;
import app.callback.UiTaskRunner;
import app.task.TaskRunner;
import config.RuntimeConfig;
import flc.ast.utils.VipContext;
import pay.*;
import reporting.EventRecorder;
import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.retrofit.IReqRetCallback;

@RunWith(RobolectricTestRunner.class)
public class AccountAndPayTest {
    private FragmentActivity act;

    private <F extends Fragment> F host(F f) {
        act = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist when host returns.
        act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    @Test
    public void sendCodeCountsDownThenReenables() {
        var f = host(new BasePhoneCodeFragment());
        var send = BasePhoneCodeFragment.getSendCodeButton(f);
        // The code is 0 in both calls; the boolean payload alone picks the toast or the countdown.
        new AdCallbackRouter(f, 0).onResult(0, "too often", false);
        assertEquals("too often", getTextOfLatestToast());
        new AdCallbackRouter(f, 0).onResult(0, "", true);
        shadowOf(getMainLooper()).idle();
        // After 58 idled seconds the label reads Send code 1 with the button disabled; one more
        // second re-enables it and clears the number, keeping the trailing space.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(58));
        assertEquals("Send code 1", send.getText().toString());
        assertFalse(send.isEnabled());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(send.isEnabled());
        assertEquals("Send code ", send.getText().toString());
    }

    @Test
    public void phonePagesFinishOnlyOnSuccess() {
        var bind = host(new BaseBindPhoneFragment());
        // Code 1 only toasts and keeps the activity open, while code 0 finishes it; host replaces
        // act, so each isFinishing check follows the latest fragment.
        new CallbackDispatcher(bind, 14).onResult(1, "bad code", null);
        assertEquals("bad code", getTextOfLatestToast());
        assertFalse(act.isFinishing());
        new CallbackDispatcher(bind, 14).onResult(0, "", new User());
        assertTrue(act.isFinishing());
        var modify = host(new BaseModifyPhoneFragment());
        new CallbackDispatcher(modify, 15).onResult(1, "taken", false);
        assertFalse(act.isFinishing());
        new CallbackDispatcher(modify, 15).onResult(0, "", true);
        assertTrue(act.isFinishing());

        var f = host(new BasePhoneLoginFragment());
        new CallbackDispatcher(f, 16).onResult(1, "wrong", null);
        // A login failure must store false in loginResult; success stores true and sets RESULT_OK
        // before finishing.
        assertEquals(false, f.loginResult);
        assertFalse(act.isFinishing());
        new CallbackDispatcher(f, 16).onResult(0, "", new User());
        assertEquals(true, f.loginResult);
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertTrue(act.isFinishing());
    }

    @Test
    public void userCentreRefreshAndDeleteAccount() {
        var live = UserModule.userManager().getUserLiveData();
        List<User> seen = new ArrayList<>();
        // observeForever records every value the user LiveData delivers, so seen counts
        // deliveries.
        live.observeForever(seen::add);
        var centre = host(new BaseUserCenterFragment());
        // With code 0, a null payload toasts; the refresh payload true must bring seen to two
        // deliveries.
        new CallbackDispatcher(centre, 17).onResult(0, "offline", null);
        assertEquals("offline", getTextOfLatestToast());
        new CallbackDispatcher(centre, 17).onResult(0, "", true);
        assertEquals(2, seen.size());
        live.getValue().id = "u1";
        var holder = new UserCenterHolder(host(new BaseUserDelAccountFragment()));
        new CallbackDispatcher(holder, 18).onResult(0, "denied", false);
        assertFalse(act.isFinishing());
        // A denied deletion leaves the activity open; success clears the id set to u1 just above
        // and finishes.
        new CallbackDispatcher(holder, 18).onResult(0, "", true);
        assertNull(live.getValue().id);
        assertTrue(act.isFinishing());
    }

    @Test
    public void vipListFillsAdapterAndConfirmOpensVip() {
        var f = host(new BaseVipCenterFragment());
        new CallbackDispatcher(f, 0).onResult(0, "", Arrays.asList("month", "year"));
        assertEquals(2, BaseVipCenterFragment.getVipAdapter(f).getData().size());
        assertEquals(0, f.selPosition);
        // An empty list toasts its message and resets selPosition to -1, whereas a filled one
        // selects 0.
        new CallbackDispatcher(f, 0).onResult(0, "none", new ArrayList<>());
        assertEquals("none", getTextOfLatestToast());
        assertEquals(-1, f.selPosition);
        new CallbackDispatcher(new VipContext(act), 0).onConfirm();
        assertEquals(VipCenterActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void avatarUploadReportsKeyOrFailure() {
        String[] got = {null};
        var cb = new ObaCallback() {
            public void onSuccess(String key) { got[0] = key; }

            public void onFail() { got[0] = "fail"; }
        };
        new CallbackDispatcher(cb, 0).onSuccess(new PutObjectRequest("b", "avatar/1.png", "/f"), new OSSResult());
        assertEquals("avatar/1.png", got[0]);
        // A failure with null arguments must still reach onFail, while success passes on the
        // request's object key.
        new CallbackDispatcher(cb, 0).onFailure(null, null, null);
        assertEquals("fail", got[0]);
    }

    @Test
    public void switchesCacheFreshBeanUnderOwnKey() {
        Object[] got = {null};
        IReqRetCallback cb = (ok, msg, data) -> got[0] = data, free = new AdCallbackRouter(cb, 0), pay = new CallbackDispatcher(cb, 0);
        var off = new AppSwitchBean();
        // Trace: free fails with nothing cached and gives true; a default AppSwitchBean gives
        // false and is cached, so the next failure also gives false. pay then starts at true
        // again, so each keeps its own cache key.
        free.onResult(false, "", null);
        assertEquals(true, got[0]);
        free.onResult(true, "", off);
        assertEquals(false, got[0]);
        free.onResult(false, "", null);
        assertEquals(false, got[0]);
        pay.onResult(false, "", null);
        assertEquals(true, got[0]);
        pay.onResult(true, "", off);
        pay.onResult(false, "", null);
        assertEquals(false, got[0]);
    }

    @Test
    public void payAuthNotifyLoadingAndH5Close() {
        var auth = new AuthTask();
        new CallbackDispatcher(auth, 0).notifyAuthTask();
        assertTrue(auth.notified);
        var pay = new PayTask();
        var loading = pay.loading = new Dialog(Robolectric.buildActivity(Activity.class).setup().get());
        loading.show();
        // Dismissing through the router must hide the dialog stored in pay.loading.
        new AdCallbackRouter(pay, 0).dismissLoading();
        assertFalse(loading.isShowing());
        var h5 = Robolectric.buildActivity(H5PayActivity.class).setup().get();
        new UiTaskRunner(h5, 12).run();
        assertTrue(h5.isFinishing());
    }

    @Test
    public void missingPayActivityRecordedAbortsOnlyWhenSet() {
        // events is a static list shared by all tests, so it is cleared first.
        EventRecorder.events.clear();
        String[] res = {null};
        PayResultCallback cb = r -> res[0] = r;
        var s = new PaySession();
        // Without the activity and with abort off, the run only records the event: no abort and no
        // result.
        new TaskRunner(4, s, cb).run();
        assertEquals(List.of("biz|ErrActNotCreated|"), EventRecorder.events);
        assertFalse(s.state.aborted);
        assertNull(res[0]);
        RuntimeConfig.getInstance().abortOnMissingActivity = true;
        try {
            // With abort on, the second run records again, sets aborted and hands cb the 6001
            // default result.
            new TaskRunner(4, s, cb).run();
            assertTrue(s.state.aborted);
            assertTrue(res[0].startsWith("resultStatus={6001}"));
            s.state.activityCreated = true;
            // Once the activity exists, even a null callback is accepted and no third event is
            // recorded.
            new TaskRunner(4, s, null).run();
            assertEquals(2, EventRecorder.events.size());
        } finally {
            RuntimeConfig.getInstance().abortOnMissingActivity = false;
        }
    }
}
