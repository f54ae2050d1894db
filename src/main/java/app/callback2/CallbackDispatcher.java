/*
 * Routes callbacks from many unrelated listener interfaces through one class: each instance holds
 * a `target` object and a `kind` code, and every callback casts `target` to the type it needs
 * before acting on it. Download-lifecycle callbacks either post a task to the `Handler` held in
 * `target` or call the slot's own listener directly, depending on the slot's
 * `autoCallbackToUiThread` flag. Ad callbacks forward events to a bridge's `mGMAd` as a
 * `SparseArray` filled by a shared helper. Methods that switch on `kind` choose both the cast and
 * the action, so the constructor's `kind` and `target` must match the callback the instance is
 * registered for. The no-argument constructor pairs a one-count latch with three release
 * callbacks, and `forHandler` must come before `runPendingPosts`.
 */
package app.callback2;

import app.ads.callback.AdCallbackRouter;
import app.auth.AuthCallback;
import app.breakpoint.AdListener;
import app.callback.UiTaskRunner;
import app.cause.DownloadCause;
import app.cause.DownloadListener;
import app.dispatch.ConnectTask;
import app.dispatch.FetchTask;
import app.download.AdSlot;
import app.download.DownloadCallback;
import app.filter.FilterHolder;
import app.filter.FilterProcessor;
import app.gesture.ScaleListener;
import app.listener.CanceledListener;
import app.listener.FailureListener;
import app.listener.StyleCollect;
import app.photo.ConnectEndTask;
import app.photo.ZoomController;
import app.post.PostTask;
import app.runner.DownloadBeginningTask;
import app.runner.TaskEndTask;
import app.seekbar.OnProgressChangeListener;
import app.seekbar.ProgressSeekBar;
import app.task.AdLoaderConfig;
import app.task.BannerAdBridge;
import app.task.ConnectTrialTask;
import app.task.GdtAdBridge;
import app.task.GdtFullVideoBridge;
import app.task.InterstitialAdBridge;
import app.task.TaskRunner;
import app.titlebar.TitleBarListener;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.W_2;
import com.blankj.utilcode.util.b0_2;
import com.blankj.utilcode.util.k_2;
import com.blankj.utilcode.util.o_2;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.util.AdError;
import com.stark.camera.kit.filter.CameraActivity;
import com.stark.camera.kit.height.AltimeterDefActivity;
import com.stark.camera.kit.height.AltimeterStep;
import com.stark.camera.kit.height.AltimeterStepListener;
import com.stark.imgedit.ImgEditActivity;
import com.stark.imgmodel.lib.ui.ImgModelMakeActivity;
import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.fragment.SelectAllFragment;
import com.stark.picselect.fragment.SelectVideoFragment;
import com.stark.usersys.lib.UserModule;
import com.stark.usersys.lib.oss.ObaCallback;
import com.stark.usersys.lib.user.bean.User;
import com.stark.usersysui.lib.base.BaseBindPhoneFragment;
import com.stark.usersysui.lib.base.BaseModifyPhoneFragment;
import com.stark.usersysui.lib.base.BasePhoneLoginFragment;
import com.stark.usersysui.lib.base.BaseUserCenterFragment;
import com.stark.usersysui.lib.base.BaseUserDelAccountFragment;
import com.stark.usersysui.lib.base.UserCenterHolder;
import com.stark.usersysui.lib.event.UsuPageJumper;
import com.stark.usersysui.lib.vip.BaseVipCenterFragment;

import flc.ast.R;
import flc.ast.activity.FilterProductionActivity;
import flc.ast.fragment.edit.EditFragmentHolder;
import flc.ast.fragment.edit.GifFragment;
import flc.ast.utils.VipContext;
import flc.ast.utils.ListenerHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import stark.common.apis.stk.AppSwitchApi;
import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.retrofit.INewReqRetCallback;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.basic.utils.ProgressConvertUtil;
import stark.common.core.splash.ADBaseSplashActivity;

/**
 * One class serves as the listener for all these interfaces; which methods are meaningful for a
 * given instance depends entirely on what `target` holds, and calling any other method fails at
 * its cast with a `ClassCastException`.
 */
public final class CallbackDispatcher implements ActivityResultCallback, OnProgressChangeListener, ScaleListener,
        CanceledListener, StyleCollect,
        FailureListener, IReqRetCallback, TitleBarListener, DownloadCallback, AltimeterStepListener,
        INewReqRetCallback, ListenerHolder,
        OnConfirmListener, OSSCompletedCallback, AuthCallback, NativeADEventListener,
        UnifiedBannerADListener,
        NativeADMediaListener, ADRewardListener {
    public static volatile CallbackDispatcher instance;
    // Selects which of the callback behaviours this instance performs.
    public final int kind;
    /**
     * The object every callback acts on; its runtime type must match the cast in whichever
     * callback is invoked. It is set by a constructor or by `forHandler` and may be null only for
     * the callbacks that check for null before use.
     */
    public Object target;

    /**
     * Builds a kind-1 dispatcher whose target is a list holding one `PostTask` bound to the given
     * handler; nothing is posted until `runPendingPosts` is called on the returned instance.
     */
    public static CallbackDispatcher forHandler(Handler handler) {
        CallbackDispatcher dispatcher = new CallbackDispatcher(1);
        ArrayList<PostTask> arrayList = new ArrayList<>(3);
        dispatcher.target = arrayList;
        PostTask postTask = new PostTask();
        postTask.handler = handler;
        arrayList.add(postTask);
        return dispatcher;
    }


    @Override
    public void notifyAuthTask() {
        // Passes the `AuthTask` held in `target` to the SDK's static method on that class.
        AuthTask.a((AuthTask) target);
    }

    /**
     * With the no-argument constructor the latch starts at 1, so the first of `onCanceled`,
     * `onSuccess(Object)` or `onFailure(Exception)` releases any thread waiting on it; later calls
     * leave the count at zero.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void onProgressChanged(ProgressSeekBar seekBar, float value, boolean onUser) {
        // Only user drags change exposure, so setting the bar's progress from code does not
        // re-apply the correction.
        if (onUser) {
            CameraActivity activity = (CameraActivity) target;
            // The exposure range comes from the camera options, so nothing is applied while they
            // are absent.
            if (activity.mCameraOptions != null) {
                // The float progress and the bar's max are truncated to int before being mapped
                // onto the camera's minimum-to-maximum exposure correction range.
                float realValue = ProgressConvertUtil.progress2value((int) value,
                        activity.mCameraOptions.getExposureCorrectionMinValue(),
                        activity.mCameraOptions.getExposureCorrectionMaxValue(), (int) seekBar.getMaxProgress());
                activity.mDataBinding.cameraView.setExposureCorrection(realValue);
            }
        }
    }

    @Override
    public void connectEnd(AdSlot adSlot, int what, int extra, Map<String, List<String>> responseHeaderFields) {
        // When the slot asks for UI-thread delivery, the event is wrapped in a runnable and posted
        // to the `Handler` held in `target`, so the listener runs later on that handler's thread.
        // Otherwise it runs synchronously on the calling thread. The same split is used by every
        // download callback below.
        if (adSlot.autoCallbackToUiThread) {
            ((Handler) target).post(new ConnectEndTask(adSlot, what, extra, responseHeaderFields));
        } else {
            adSlot.listener.connectEnd(adSlot, what, extra, responseHeaderFields);
        }
    }

    @Override
    public void connectStart(AdSlot adSlot, int what, Map<String, List<String>> requestHeaderFields) {
        // `connectStart` and `connectTrialEnd` share `ConnectTask`, told apart by the third
        // argument: 1 here and 0 for trial end.
        if (adSlot.autoCallbackToUiThread) {
            ((Handler) target).post(new ConnectTask(adSlot, what, 1, requestHeaderFields));
        } else {
            adSlot.listener.connectStart(adSlot, what, requestHeaderFields);
        }
    }

    @Override
    public void connectTrialEnd(AdSlot adSlot, int what, Map<String, List<String>> responseHeaderFields) {
        if (adSlot.autoCallbackToUiThread) {
            ((Handler) target).post(new ConnectTask(adSlot, what, 0, responseHeaderFields));
        } else {
            adSlot.listener.connectTrialEnd(adSlot, what, responseHeaderFields);
        }
    }

    @Override
    public void connectTrialStart(AdSlot adSlot, Map<String, List<String>> requestHeaderFields) {
        // The trial start posts a `ConnectTrialTask` built with the constant arguments 5 and false
        // alongside the slot and headers.
        if (adSlot.autoCallbackToUiThread) {
            ((Handler) target).post(new ConnectTrialTask(adSlot, requestHeaderFields, 5, false));
        } else {
            adSlot.listener.connectTrialStart(adSlot, requestHeaderFields);
        }
    }

    @Override
    public void onItemClick(int position, Object data) {
        // Kind 10 treats `target` as a `SelectAllFragment` and opens the preview with first
        // argument 0; any other kind treats it as a `SelectVideoFragment` with 1. The clicked
        // position is passed through and `data` is ignored.
        switch (kind) {
            case 10: {
                ((PictureSelectActivity) ((SelectAllFragment) target).getActivity()).goPreview(0, position);
                break;
            }
            default: {
                ((PictureSelectActivity) ((SelectVideoFragment) target).getActivity()).goPreview(1, position);
                break;
            }
        }
    }

    @Override
    public void downloadFromBeginning(AdSlot adSlot, AdListener adListener, DownloadListener listener) {
        if (adSlot.autoCallbackToUiThread) {
            ((Handler) target).post(new DownloadBeginningTask(adSlot, adListener, listener));
        } else {
            adSlot.listener.downloadFromBeginning(adSlot, adListener, listener);
        }
    }

    @Override
    public void downloadFromBreakpoint(AdSlot adSlot, AdListener adListener) {
        // A breakpoint resume posts a `TaskRunner` with arguments 5 and false rather than a
        // dedicated task class.
        if (adSlot.autoCallbackToUiThread) {
            ((Handler) target).post(new TaskRunner(adSlot, adListener, 5, false));
        } else {
            adSlot.listener.downloadFromBreakpoint(adSlot, adListener);
        }
    }

    @Override
    public void onEditAction() {
        // `target` must be an `EditFragmentHolder`; the action is applied to whatever fragment it
        // currently holds.
        EditFragmentHolder container = (EditFragmentHolder) target;
        GifFragment.applyEditAction(container.fragment);
    }

    /**
     * Hands control back to the splash activity in `target`, which moves on to the main activity.
     */
    public void onSplashFinish() {
        ((ADBaseSplashActivity) target).goToMainActivity();
    }

    @Override
    public void fetchEnd(AdSlot adSlot, int what, long extra) {
        // All three fetch events use `FetchTask`, told apart by the last argument: 0 for end, 1
        // for start and 2 for progress.
        if (adSlot.autoCallbackToUiThread) {
            ((Handler) target).post(new FetchTask(adSlot, what, extra, 0));
        } else {
            adSlot.listener.fetchEnd(adSlot, what, extra);
        }
    }

    @Override
    public void fetchProgress(AdSlot adSlot, int what, long extra) {
        // When the slot has a positive minimum interval, the time of this progress event is
        // recorded. `uptimeMillis` is monotonic and stops during deep sleep, so it is not a
        // wall-clock time.
        if (adSlot.minIntervalMillis > 0) {
            long now = SystemClock.uptimeMillis();
            adSlot.lastCallbackTime.set(now);
        }
        if (adSlot.autoCallbackToUiThread) {
            ((Handler) target).post(new FetchTask(adSlot, what, extra, 2));
        } else {
            adSlot.listener.fetchProgress(adSlot, what, extra);
        }
    }

    @Override
    public void fetchStart(AdSlot adSlot, int what, long extra) {
        if (adSlot.autoCallbackToUiThread) {
            ((Handler) target).post(new FetchTask(adSlot, what, extra, 1));
        } else {
            adSlot.listener.fetchStart(adSlot, what, extra);
        }
    }

    /**
     * Zooming in is allowed only while the current scale is below `maxScale`, while zooming out
     * (factor below 1) is always applied. For example, with `maxScale` 3 and current scale 3, a
     * factor of 1.2 is ignored but 0.8 is applied around the point (x, y).
     */
    public void zoomImage(float zoomScale, float x, float y) {
        ZoomController controller = (ZoomController) target;
        if (controller.getScale() < controller.maxScale || zoomScale < 1.0F) {
            controller.scaleMatrix.postScale(zoomScale, zoomScale, x, y);
            controller.applyScaleMatrix();
        }
    }

    /**
     * Each of the three altimeter steps shows its own icon; any other step value leaves the
     * current icon unchanged.
     */
    public void updateStepIcon(AltimeterStep step) {
        AltimeterDefActivity activity = (AltimeterDefActivity) target;
        if (step == AltimeterStep.GROUND) {
            activity.mDataBinding.ivStep.setImageResource(R.drawable.ic_altimeter_ground);
        } else if (step == AltimeterStep.BOTTOM) {
            activity.mDataBinding.ivStep.setImageResource(R.drawable.ic_altimeter_bottom);
        } else if (step == AltimeterStep.TOP) {
            activity.mDataBinding.ivStep.setImageResource(R.drawable.ic_altimeter_top);
        }
    }



    /**
     * General constructor: the caller supplies both the object acted on and the kind code that
     * selects behaviour in the switching callbacks.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves `target` null; `forHandler` uses this and then assigns the list itself.
     */
    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 6 with a fresh latch of count 1, for callers that block until one of the
     * latch-releasing callbacks fires.
     */
    public CallbackDispatcher() {
        kind = 6;
        target = new CountDownLatch(1);
    }

    /**
     * Kind 24; the string becomes `target` and the map argument is not kept.
     */
    public CallbackDispatcher(String opt_extra_png, HashMap qrParam) {
        kind = 24;
        target = opt_extra_png;
    }


    /**
     * Kind 0 with a new `FilterType` built from the context as the target.
     */
    public CallbackDispatcher(Context context) {
        this.kind = 0;
        target = new FilterType(context);
    }

    /**
     * Requires the list built by `forHandler`. Each `PostTask` is posted to its own handler, and
     * any throwable from `post` is swallowed so one failing handler does not stop the rest. The
     * size is read once before the loop.
     */
    public void runPendingPosts() {
        ArrayList<PostTask> list = (ArrayList<PostTask>) target;
        int count = list.size();
        for (int i = 0; i < count; i++) {
            PostTask runnable = list.get(i);
            try {
                runnable.handler.post(runnable);
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void onADClicked() {
        // Kind 25 forwards the click to an interstitial bridge. Any other kind treats `target` as
        // a banner bridge and, when its `mGMAd` is set, sends it an info array built by the shared
        // helper with code 1009.
        switch (kind) {
            case 25:
                ((InterstitialAdBridge) target).notifyOnClickAd();
                break;

            default:
                MediationBaseAdBridge gdtAdBridge = (BannerAdBridge) target;
                if (gdtAdBridge.mGMAd != null) {
                    SparseArray<Object> info = new SparseArray<>();
                    // The same helper and trailing arguments are used for every bridge event in
                    // this class; only the first code differs: 1014 for close, 1008 for exposure,
                    // 1016 for leaving the app and 1018 for reward.
                    com.huawei.hms.ads.c.m(1009, info, -99999987, -99999985, Void.class);
                    gdtAdBridge.mGMAd.apply(info);
                }
                break;
        }
    }

    @Override
    public void onADClosed() {
        // Nothing is sent when the bridge has no `mGMAd`, so events arriving before it is set are
        // dropped.
        MediationBaseAdBridge gdtAdBridge = (BannerAdBridge) target;
        if (gdtAdBridge.mGMAd != null) {
            SparseArray<Object> info = new SparseArray<>();
            com.huawei.hms.ads.c.m(1014, info, -99999987, -99999985, Void.class);
            gdtAdBridge.mGMAd.apply(info);
        }
    }

    @Override
    public void onADError(AdError adError) {
    }

    @Override
    public void onADExposed() {
        ((InterstitialAdBridge) target).notifyOnShowAd();
    }

    @Override
    public void onADExposure() {
        MediationBaseAdBridge gdtAdBridge = (BannerAdBridge) target;
        if (gdtAdBridge.mGMAd != null) {
            SparseArray<Object> info = new SparseArray<>();
            com.huawei.hms.ads.c.m(1008, info, -99999987, -99999985, Void.class);
            gdtAdBridge.mGMAd.apply(info);
        }
    }

    @Override
    public void onADLeftApplication() {
        MediationBaseAdBridge gdtAdBridge = (BannerAdBridge) target;
        if (gdtAdBridge.mGMAd != null) {
            SparseArray<Object> info = new SparseArray<>();
            com.huawei.hms.ads.c.m(1016, info, -99999987, -99999985, Void.class);
            gdtAdBridge.mGMAd.apply(info);
        }
    }

    @Override
    public void onADReceive() {
        // The `resultNotified` flag, shared with `onNoAD`, makes the first of success or failure
        // the only result reported. Under client bidding a non-positive eCPM becomes 0 (for
        // example, -1 gives 0.0 and 150 gives 150.0). Under multi-bidding the level is passed
        // instead, and with neither no price is set. Success is still reported when `bannerView`
        // is null.
        BannerAdBridge bridge = (BannerAdBridge) target;
        if (!bridge.resultNotified) {
            bridge.resultNotified = true;
            AdLoaderConfig config = bridge.config;
            UnifiedBannerView bannerView = bridge.bannerView;
            if (bannerView != null) {
                if (config.loader.isClientBidding()) {
                    int cpm = bridge.bannerView.getECPM();
                    double cpmDouble = cpm > 0 ? cpm : 0;
                    bridge.setCpm(cpmDouble);
                } else if (config.loader.isMultiBidding()) {
                    bridge.setCpmLevel(bridge.bannerView.getECPMLevel());
                }
            }
            config.loader.notifyAdSuccess(bridge, bridge.mGMAd);
        }
    }

    @Override
    public void onADStatusChanged() {
    }

    @Override
    public void onActivityResult(Object result) {
        // A null or empty selection does nothing. Otherwise only the first item's real path is
        // used, and no bitmap is decoded when `b0_2.f(path)` is true.
        List<SelectMediaEntity> data = (List<SelectMediaEntity>) result;
        if (data != null && !data.isEmpty()) {
            FilterProductionActivity activity = (FilterProductionActivity) target;
            FilterHolder holder = FilterProductionActivity.getFilterHolder(activity);
            String path = data.get(0).getRealPath();
            Bitmap bitmap;
            if (b0_2.f(path))
                bitmap = null;
            else
                bitmap = BitmapFactory.decodeFile(path);
            // The holder's bitmap is replaced even when it is null, and a filter task is submitted
            // only for a decoded bitmap.
            holder.bitmap = bitmap;
            FilterProcessor processor = holder.processor;
            if (bitmap != null) {
                processor.execute(new TaskRunner(1, processor, bitmap));
            }
            // The image view is refreshed from the holder's filtered bitmap whether or not a new
            // task was started.
            activity.mDataBinding.ivImage.setImageBitmap(
                    FilterProductionActivity.getFilterHolder(activity).getFilteredBitmap());
        }
    }

    @Override
    public void onConfirm() {
        // `target` must be a `VipContext`; its context opens the VIP page with no extra argument.
        UsuPageJumper.goVip(((VipContext) target).context, null);
    }

    @Override
    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
        // Both exception arguments are dropped; the callback learns only that the upload failed. A
        // null `target` is tolerated.
        ObaCallback realCallback = (ObaCallback) target;
        if (realCallback != null) {
            realCallback.onFail();
        }
    }

    @Override
    public void onLeftClick(View view) {
        // Kind 5 backs out of the image editor; every other kind backs out of
        // `ImgModelMakeActivity`.
        switch (kind) {
            case 5:
                ((ImgEditActivity) target).onBackPressed();
                break;

            default:
                ((ImgModelMakeActivity) target).onBackPressed();
                break;
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // The check on `resultNotified` keeps a late failure from following an earlier success. A
        // null error is reported as code -1 with a fixed message.
        BannerAdBridge bridge = (BannerAdBridge) target;
        if (!bridge.resultNotified) {
            bridge.resultNotified = true;
            AdLoaderConfig config = bridge.config;
            config.loader.notifyAdFailed(adError != null ? adError.getErrorCode() : -1, adError != null ? adError.getErrorMsg() : "位置错误");
        }
    }

    @Override
    public void onResult(boolean result, String msg, Object data) {
        // A fresh bean is cached as JSON under the pay-switch key before use. With no bean, the
        // cached JSON is read back instead, and with neither the switch defaults to open.
        AppSwitchBean bean = (AppSwitchBean) data;
        boolean isOpen = true;
        String key = AppSwitchApi.getCacheKey("getPaySwitch");
        if (bean != null) {
            k_2.O(key, o_2.d(bean));
            // Any nonzero value means open; for example, 0 gives false and 1 gives true.
            isOpen = bean.value != 0;
        } else {
            String beanJson = k_2.A(key);
            if (!TextUtils.isEmpty(beanJson)) {
                bean = (AppSwitchBean) o_2.a(beanJson, AppSwitchBean.class);
                isOpen = bean.value != 0;
            }
        }
        // The inner callback receives the original `result` and `msg` but a `Boolean` in place of
        // the bean.
        IReqRetCallback cb = (IReqRetCallback) target;
        if (cb != null) {
            cb.onResult(result, msg, isOpen);
        }
    }

    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        ObaCallback realCallback = (ObaCallback) target;
        if (realCallback != null) {
            // The request must be a `PutObjectRequest`; only its object key reaches the callback,
            // and the result object is not used.
            realCallback.onSuccess(((PutObjectRequest) request).getObjectKey());
        }
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void onTitleClick(View view) {
        switch (kind) {

            default:
                break;
        }
    }

    @Override
    public void onResult(int result, String msg, Object data) {
        // `kind` selects both the fragment type and the handling: 14 bind phone, 15 modify phone,
        // 16 phone login, 17 user center, 18 account deletion, and any other kind the VIP list.
        switch (kind) {
            case 14: {
                User user = (User) data;
                BaseBindPhoneFragment fragment = (BaseBindPhoneFragment) target;
                fragment.dismissDialog();
                // A null user means binding failed, so the message is shown and the page stays
                // open.
                if (user == null) {
                    W_2.d(msg);
                } else {
                    fragment.getActivity().onBackPressed();
                }
                break;
            }
            case 15: {
                boolean success = (Boolean) data;
                BaseModifyPhoneFragment fragment = (BaseModifyPhoneFragment) target;
                if (!success) {
                    fragment.dismissDialog();
                    W_2.d(msg);
                } else {
                    // After a successful change, fresh user info is requested through an
                    // `AdCallbackRouter` built on this dispatcher with code 14, and the dialog
                    // stays open until then.
                    UserModule.userApi().getUserInfo(fragment, new AdCallbackRouter(this, 14));
                }
                break;
            }
            case 16: {
                User user = (User) data;
                BasePhoneLoginFragment fragment = (BasePhoneLoginFragment) target;
                fragment.dismissDialog();
                // The fragment is told the outcome before the activity is finished, and success
                // returns `RESULT_OK` to the caller.
                BasePhoneLoginFragment.onLoginResult(fragment, user != null);
                if (user == null) {
                    W_2.d(msg);
                } else {
                    fragment.getActivity().setResult(Activity.RESULT_OK);
                    fragment.getActivity().finish();
                }
                break;
            }
            case 17: {
                Boolean success = (Boolean) data;
                BaseUserCenterFragment fragment = (BaseUserCenterFragment) target;
                fragment.dismissDialog();
                // A null `Boolean` counts as failure; success refreshes user info with no
                // callback.
                if (success != null && success) {
                    UserModule.userApi().getUserInfo(fragment, null);
                } else {
                    W_2.d(msg);
                }
                break;
            }
            case 18:
                Boolean success = (Boolean) data;
                // Here `target` is a `UserCenterHolder` rather than the fragment itself; on
                // success the user is logged out before the activity finishes.
                BaseUserDelAccountFragment fragment = ((UserCenterHolder) target).fragment;
                fragment.dismissDialog();
                if (success != null && success) {
                    UserModule.userApi().logout();
                    fragment.getActivity().finish();
                } else {
                    W_2.d(msg);
                }
                break;
            default: {
                List list = (List) data;
                BaseVipCenterFragment vipCenter = (BaseVipCenterFragment) target;
                vipCenter.dismissDialog(500L);
                // An empty or null list shows the message but still goes on to the adapter below,
                // which then gets that list.
                if (list == null || list.size() == 0) {
                    W_2.d(msg);
                }
                // Without an adapter the list is dropped and no loaded notification is sent.
                if (BaseVipCenterFragment.getVipAdapter(vipCenter) != null) {
                    BaseVipCenterFragment.getVipAdapter(vipCenter).setNewInstance(list);
                    BaseVipCenterFragment.onVipListLoaded(vipCenter);
                }
                break;
            }
        }
    }

    @Override
    public void onReward(Map<String, Object> map) {
        MediationApiLog.i("TMe", "GdtFullVideoLoader onRewardVerify");
        GdtFullVideoBridge gdtAdBridge = (GdtFullVideoBridge) target;
        if (gdtAdBridge.mGMAd != null) {
            SparseArray<Object> info = new SparseArray<>();
            com.huawei.hms.ads.c.m(1018, info, -99999987, -99999985, Void.class);
            // Beyond the helper-filled entries, the reward event carries a true flag and the
            // bridge's reward amount and name under keys 8017 to 8019.
            info.put(8017, Boolean.TRUE);
            info.put(8018, gdtAdBridge.getRewardAmount());
            info.put(8019, gdtAdBridge.getRewardName());
            gdtAdBridge.mGMAd.apply(info);
        }
    }

    @Override
    public void onRightClick(View view) {
        // Kind 5 saves the edited image; every other kind ignores the right button.
        switch (kind) {
            case 5:
                ((ImgEditActivity) target).save();
                break;

            default:
                break;
        }
    }

    @Override
    public void onVideoClicked() {
        // The video callbacks that have a body only log the event under the bridge's tag.
        GdtAdBridge gdtAdBridge = (GdtAdBridge) target;
        MediationApiLog.i(gdtAdBridge.tag, "onVideoClicked");
    }

    @Override
    public void onVideoCompleted() {
    }

    @Override
    public void onVideoError(AdError adError) {
    }

    @Override
    public void onVideoInit() {
        GdtAdBridge gdtAdBridge = (GdtAdBridge) target;
        MediationApiLog.i(gdtAdBridge.tag, "onVideoInit: ");
    }

    @Override
    public void onVideoLoaded(int i) {
        GdtAdBridge gdtAdBridge = (GdtAdBridge) target;
        MediationApiLog.i(gdtAdBridge.tag, "onVideoLoaded: ");
    }

    @Override
    public void onVideoLoading() {
        GdtAdBridge gdtAdBridge = (GdtAdBridge) target;
        MediationApiLog.i(gdtAdBridge.tag, "onVideoLoading: ");
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoReady() {
        GdtAdBridge gdtAdBridge = (GdtAdBridge) target;
        MediationApiLog.i(gdtAdBridge.tag, "onVideoReady");
    }

    @Override
    public void onVideoResume() {
    }

    @Override
    public void onVideoStart() {
        GdtAdBridge gdtAdBridge = (GdtAdBridge) target;
        MediationApiLog.i(gdtAdBridge.tag, "onVideoStart");
    }

    @Override
    public void onVideoStop() {
        GdtAdBridge gdtAdBridge = (GdtAdBridge) target;
        MediationApiLog.i(gdtAdBridge.tag, "onVideoStop");
    }

    @Override
    public void taskEnd(AdSlot adSlot, DownloadCause cause, Exception realCause) {
        // The end cause and the underlying exception are both carried through, either inside the
        // posted `TaskEndTask` or passed directly to the listener.
        if (adSlot.autoCallbackToUiThread) {
            ((Handler) target).post(new TaskEndTask(adSlot, cause, realCause));
        } else {
            adSlot.listener.taskEnd(adSlot, cause, realCause);
        }
    }

    @Override
    public void taskStart(AdSlot adSlot) {
        // On the UI-thread path, the start is posted as a `UiTaskRunner` created with code 13 and
        // the slot.
        if (adSlot.autoCallbackToUiThread) {
            ((Handler) target).post(new UiTaskRunner(adSlot, 13));
        } else {
            adSlot.listener.taskStart(adSlot);
        }
    }


}
