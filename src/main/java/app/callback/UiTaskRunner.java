/*
 * Performs one short deferred action on the object it was built with: run() switches on kind,
 * casts target to the type that kind expects and does one UI, OpenGL, timer or ad-cleanup step.
 * The caller fixes the pairing of kind and target, and a mismatched target fails with
 * ClassCastException. Several branches keep a periodic loop going by posting a task back onto a
 * Handler: the recording clock, the send-code countdown, the GIF preview poll and the
 * indeterminate progress bar. Kind 5 reads and resets counters held in static fields of K3.b_2.
 */
package app.callback;

import M2.C_2;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.alipay.sdk.app.H5PayActivity;
import com.blankj.utilcode.util.Q;
import com.blankj.utilcode.util.U_2;
import com.blankj.utilcode.util.k_2;
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.hjq.bar.TitleBar;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.stark.camera.kit.filter.CameraActivity;
import com.stark.picselect.activity.BaseSelectActivity;
import com.stark.usersysui.lib.base.BasePhoneCodeFragment;
import com.warkiz.widget.IndicatorSeekBar;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import d1.g_2;

import flc.ast.R;
import flc.ast.activity.BaseWithFragmentActivity;
import flc.ast.fragment.edit.GifFragment;

import g.N;
import g.T_2;
import interstitial.KsInterstitialLoader;
import g.j0_2;
import g.r;
import g.y_2;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import stark.common.basic.utils.TimeUtil;

/** Runs one of several small deferred tasks on its target, chosen by kind. */
public final class UiTaskRunner implements Runnable {

    /**
     * Selects the branch in run() and is fixed at construction.
     */
    public final int kind;
    /**
     * The object the branch acts on; its runtime type must match what the chosen kind casts to.
     */
    public final Object target;

    public UiTaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((IndicatorSeekBar) target).requestLayout();
                return;
            case 1:
                ((D0.a_2) target).b = false;
                return;
            case 2:
                ((DiscreteScrollView) target).b();
                return;
            case 3: {
                BaseWithFragmentActivity activity = (BaseWithFragmentActivity) target;
                WindowManager windowManager = (WindowManager) k_2.o().getSystemService(
                        Context.WINDOW_SERVICE);
                // -1 records that no window manager was available, in which case the container's
                // height is left as it is.
                int screenHeight = -1;
                if (windowManager != null) {
                    Point point = new Point();
                    // getRealSize reports the full display size, including areas taken by system
                    // bars.
                    windowManager.getDefaultDisplay().getRealSize(point);
                    screenHeight = point.y;
                }
                if (screenHeight != -1) {
                    // The panel gets the real screen height minus k_2.j(80), the title bar, and a
                    // sixth of b. For example, 2400 - 240 - 150 - 600/6 = 1910, taking k_2.j(80) as 240.
                    int height = (screenHeight - k_2.j(80.0f))
                            - activity.mDataBinding.tvTitle.getHeight()
                            - (activity.mDataBinding.b.getHeight() / 6);
                    ViewGroup.LayoutParams layoutParams = activity.mDataBinding.fragmentContainer.getLayoutParams();
                    layoutParams.height = height;
                    activity.mDataBinding.fragmentContainer.setLayoutParams(layoutParams);
                }
                return;
            }
            case 4: {
                CameraActivity cameraActivity = (CameraActivity) target;
                // mRecordTime counts whole seconds, so 65 is passed on as 65000 ms for display.
                cameraActivity.mRecordTime++;
                cameraActivity.mDataBinding.h.setText(
                        TimeUtil.getMmss(cameraActivity.mRecordTime * 1000L));
                // Queues the activity's own update task again after one second, so the clock
                // advances once per second for as long as it keeps being posted.
                cameraActivity.mHandler.postDelayed(cameraActivity.mUpdateRecordTimeTask, 1000L);
                return;
            }
            case 5: {
                // Runs only when at least one of the twelve counters is positive; with all of them
                // at zero nothing is inserted or reset.
                if (K3.b_2.l + K3.b_2.m + K3.b_2.r + K3.b_2.s + (K3.b_2.n + K3.b_2.o
                        + K3.b_2.t + K3.b_2.u) + (K3.b_2.p + K3.b_2.q + K3.b_2.v + K3.b_2.w) > 0) {
                    // A single row carries three values, each built by K3.b_2.a from its own group
                    // of four counters.
                    ContentValues[] contentValuesArr = {new ContentValues()};
                    contentValuesArr[0].put("oaid", K3.b_2.a(
                            (K3.b_2) target, K3.b_2.l, K3.b_2.m, K3.b_2.r, K3.b_2.s));
                    contentValuesArr[0].put("vaid", K3.b_2.a(
                            (K3.b_2) target, K3.b_2.n, K3.b_2.o, K3.b_2.t, K3.b_2.u));
                    contentValuesArr[0].put("aaid", K3.b_2.a(
                            (K3.b_2) target, K3.b_2.p, K3.b_2.q, K3.b_2.v, K3.b_2.w));
                    B0.a_2 dbHelper = K3.b_2.k;
                    if (dbHelper == null) {
                        throw null;
                    }
                    Uri uri = Uri.parse(
                            "content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo");
                    if (uri != null) {
                        // A failed insert is only logged, not rethrown.
                        try {
                            Log.d("VMS_SDK_DB", "insert:"
                                    + dbHelper.a.getContentResolver().bulkInsert(uri,
                                    contentValuesArr));
                        } catch (Exception unused) {
                            Log.e("VMS_SDK_DB", "return insert is error");
                        }
                    }
                    // The counters are cleared after the insert attempt whether or not it
                    // succeeded.
                    K3.b_2.q = 0;
                    K3.b_2.p = 0;
                    K3.b_2.o = 0;
                    K3.b_2.n = 0;
                    K3.b_2.m = 0;
                    K3.b_2.l = 0;
                    K3.b_2.w = 0;
                    K3.b_2.v = 0;
                    K3.b_2.u = 0;
                    K3.b_2.t = 0;
                    K3.b_2.s = 0;
                    K3.b_2.r = 0;
                }
                return;
            }
            case 6: {
                // Deletes the texture named by textureId; like every GLES20 call here, it needs a
                // current GL context on the running thread.
                int[] textures = {((filter.ImageTextureFilter) target).textureId};
                GLES20.glDeleteTextures(1, textures, 0);
                ((filter.ImageTextureFilter) target).textureId = -1;
                return;
            }
            // Kinds 7 and 8 make the same call on M2.d.
            case 7:
                ((M2.d) target).e();
                return;
            case 8:
                ((M2.d) target).e();
                return;
            case 9: {
                C_2 toneCurve = (C_2) target;
                // Texture unit 3 is activated and toneCurve.a[0] bound first, so the upload below
                // goes into that texture.
                GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, toneCurve.a[0]);
                // The table is rebuilt only when all four curve lists hold at least 256 entries;
                // otherwise the texture stays bound but unchanged.
                if (toneCurve.h.size() >= 256 && toneCurve.i.size() >= 256 && toneCurve.j.size() >= 256 && toneCurve.g.size() >= 256) {
                    // Holds 256 RGBA texels at four bytes each.
                    byte[] table = new byte[1024];
                    for (int i = 0; i < 256; i++) {
                        float base = i;
                        // Each channel adds its own curve offset and the shared g offset to the
                        // index, clamped to 0 to 255: i = 100 with j = 10 and g = 5 gives blue
                        // 115, while i = 250 with j = 10 clamps to 255.
                        int blue = (int) Math.min(Math.max(
                                toneCurve.j.get(i) + base + toneCurve.g.get(i), 0.0f), 255.0f);
                        int offset = i * 4;
                        table[offset + 2] = (byte) blue;
                        int green = (int) Math.min(Math.max(
                                toneCurve.i.get(i) + base + toneCurve.g.get(i), 0.0f), 255.0f);
                        table[offset + 1] = (byte) green;
                        int red = (int) Math.min(Math.max(
                                base + toneCurve.h.get(i) + toneCurve.g.get(i), 0.0f), 255.0f);
                        table[offset] = (byte) red;
                        // -1 as a byte is 0xFF, which makes alpha fully opaque.
                        table[offset + 3] = -1;
                    }
                    // Uploads the table as a 256-by-1 texture.
                    GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 256, 1, 0, GLES20.GL_RGBA,
                            GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(table));
                }
                return;
            }
            case 10:
                TitleBar titleBar = (TitleBar) target;
                // The bar registers itself as its own layout change listener.
                titleBar.addOnLayoutChangeListener(titleBar);
                return;
            case 11:
                ((BaseSelectActivity) target).dismissLoadingDialog();
                return;
            case 12:
                ((H5PayActivity) target).finish();
                return;
            case 13:
                ((app.download.AdSlot) target).listener.taskStart((app.download.AdSlot) target);
                return;
            case 14:
                ((U_2) target).a();
                return;
            case 15:
                ((U_2) target).a();
                return;
            case 16: {
                BasePhoneCodeFragment basePhoneCodeFragment = (BasePhoneCodeFragment) target;
                // The count is decremented before the check, so a countdown of 60 shows 59 after
                // the first run.
                BasePhoneCodeFragment.setCountDown(basePhoneCodeFragment,
                        BasePhoneCodeFragment.getCountDown(basePhoneCodeFragment) - 1);
                if (BasePhoneCodeFragment.getCountDown(
                        basePhoneCodeFragment) > 0) {
                    BasePhoneCodeFragment.getSendCodeButton(basePhoneCodeFragment).setText(
                            basePhoneCodeFragment.getString(R.string.send_code_countdown,
                                    String.valueOf(BasePhoneCodeFragment.getCountDown(basePhoneCodeFragment))));
                    // Posting this same runner again after one second repeats the step until the
                    // count reaches zero.
                    BasePhoneCodeFragment.getHandler(basePhoneCodeFragment).postDelayed(
                            this, 1000);
                    return;
                }
                // At zero the button is enabled again and the format string gets an empty argument
                // instead of a number.
                BasePhoneCodeFragment.getSendCodeButton(basePhoneCodeFragment).setEnabled(
                        true);
                BasePhoneCodeFragment.getSendCodeButton(basePhoneCodeFragment).setText(
                        basePhoneCodeFragment.getString(R.string.send_code_countdown, ""));
                return;
            }
            case 17:
                ((g_2) target).e();
                return;
            case 18: {
                f1.e task = (f1.e) target;
                // run() cannot throw a checked exception, so an IOException from g() is kept in q
                // instead.
                try {
                    task.g();
                } catch (IOException e) {
                    task.q = e;
                }
                return;
            }
            case 19: {
                GifFragment gifFragment = (GifFragment) target;
                // Time and progress change only while the video plays, but the poll below is
                // posted again every 500 ms either way.
                if (gifFragment.mDataBinding.videoView.isPlaying()) {
                    int currentPosition = gifFragment.mDataBinding.videoView.getCurrentPosition();
                    TextView timeView = gifFragment.mDataBinding.tvTime;
                    // per-thread cache of date formats keyed by pattern
                    Map<String, SimpleDateFormat> map = Q.a.get();
                    SimpleDateFormat format = map.get("mm:ss");
                    // The mm:ss format is created on the first run on a thread and reused
                    // afterwards.
                    if (format == null) {
                        format = new SimpleDateFormat("mm:ss");
                        map.put("mm:ss", format);
                    }
                    timeView.setText(format.format(new Date(currentPosition)));
                    // Progress is in whole seconds: a position of 75300 ms sets 75.
                    gifFragment.mDataBinding.progressBar.setProgress(currentPosition / 1000);
                }
                // Reposting the fragment's poll task is what keeps this check repeating.
                GifFragment.getHandler(gifFragment).postDelayed(GifFragment.getPollTask(gifFragment),
                        500L);
                return;
            }
            case 20: {
                g.d drawLoader = (g.d) target;
                // Nothing happens when c is null or g_3 yields no context.
                if (drawLoader.c != null) {
                    Context context = drawLoader.g_3.get();
                    if (context != null) {
                        drawLoader.d = drawLoader.c.getDrawView(context);
                        // Success is reported with the width and height of e.
                        drawLoader.notifyRenderSuccess(drawLoader.e.getWidth(), drawLoader.e.getHeight());
                    }
                }
                return;
            }
            case 21:
                ((r) target).b();
                return;
            case 22:
                ((y_2) target).b();
                return;
            case 23: {
                g.C_2 nativeLoader = (g.C_2) target;
                KsNativeAd nativeAd = nativeLoader.c_3;
                // The null check makes repeated runs harmless; the listener is detached before the
                // reference is dropped.
                if (nativeAd != null) {
                    nativeAd.setVideoPlayListener(null);
                    nativeLoader.c_3 = null;
                }
                return;
            }
            case 24: {
                N fullVideoLoader = (N) target;
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy");
                KsFullScreenVideoAd ksFullScreenVideoAd = fullVideoLoader.c;
                // Same detach-then-clear step as kind 23, here for the full-screen video ad.
                if (ksFullScreenVideoAd != null) {
                    ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(null);
                    fullVideoLoader.c = null;
                }
                return;
            }
            case 25:
                ((T_2) target).b();
                return;
            case 26: {
                KsInterstitialLoader interstitialLoader = (KsInterstitialLoader) target;
                KsInterstitialAd ksInterstitialAd = interstitialLoader.interstitialAd;
                // Same detach-then-clear step, for the interstitial ad.
                if (ksInterstitialAd != null) {
                    ksInterstitialAd.setAdInteractionListener(null);
                    interstitialLoader.interstitialAd = null;
                }
                return;
            }
            case 27: {
                j0_2 rewardLoader = (j0_2) target;
                KsRewardVideoAd ksRewardVideoAd = rewardLoader.c;
                // Same detach-then-clear step, for the reward video ad.
                if (ksRewardVideoAd != null) {
                    ksRewardVideoAd.setRewardAdInteractionListener(null);
                    rewardLoader.c = null;
                }
                return;
            }
            case 28:
                ((Activity) target).finish();
                return;
            // Any kind not listed above, including negative values, ends up here.
            default: {
                CircularProgressBar circularProgressBar = (CircularProgressBar) target;
                // Only indeterminate mode animates; in determinate mode this run does nothing.
                if (circularProgressBar.getIndeterminateMode()) {
                    Handler handler = circularProgressBar.b;
                    if (handler != null) {
                        // Posting A again after 1.5 s keeps the indeterminate cycle going; without
                        // a handler the cycle stops after this step.
                        handler.postDelayed(circularProgressBar.A, 1500L);
                    }
                    // Direction and target both follow e(y): when it holds, the bar turns TO_LEFT
                    // and h is called with 0, otherwise it turns TO_RIGHT and h gets the maximum
                    // progress.
                    CircularProgressBar.a(circularProgressBar,
                            CircularProgressBar.e(circularProgressBar.y) ? CircularProgressBar.ProgressDirection.TO_LEFT
                                    : CircularProgressBar.ProgressDirection.TO_RIGHT);
                    if (CircularProgressBar.e(circularProgressBar.y)) {
                        CircularProgressBar.h(circularProgressBar, 0.0f, 12);
                    } else {
                        CircularProgressBar.h(circularProgressBar, circularProgressBar.getProgressMax(), 12);
                    }
                }
                return;
            }
        }
    }
}
