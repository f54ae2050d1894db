/*
 * Routes callbacks from many listener interfaces to a single delegate object, choosing a branch by
 * the kind value fixed at construction. Each handler casts delegate to the type that branch
 * expects, so a router must be built with a delegate that matches the events it will receive. Most
 * ad events are turned into a SparseArray message and passed to a holder's callback.apply, with
 * payloads such as an ad item, an error wrapper or a reward map. The same class also serves other
 * roles through delegate: a shared singleton, a 3x3 scale-and-translate matrix backed by a
 * float[9], and a string map that round-trips through a JSON array of pairs.
 */
package app.ads.callback;

import style.StyleCollect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.W_2;
import com.blankj.utilcode.util.k_2;
import com.blankj.utilcode.util.m_2;
import com.blankj.utilcode.util.o_2;
import com.blankj.utilcode.util.t_2;
import com.blankj.utilcode.util.z_2;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.huawei.hms.ads.c;
import com.otaliastudios.cameraview.BitmapCallback;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.util.AdError;
import com.stark.camera.kit.databinding.ActivityCkIdCameraBinding;
import com.stark.camera.kit.filter.PicPreviewActivity;
import com.stark.camera.kit.id.IdCameraActivity;
import com.stark.more.CommonMoreInfoActivity;
import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.fragment.SelectPhotoFragment;
import com.stark.usersysui.lib.base.BaseModifyPhoneFragment;
import com.stark.usersysui.lib.base.BasePhoneCodeFragment;

import flc.ast.R;
import flc.ast.activity.BaseWithFragmentActivity;
import flc.ast.activity.StickerActivity;
import flc.ast.fragment.edit.GifFragment;
import flc.ast.utils.AppPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stringcallback.StringCallback;

import app.task.GdtAdBridge;
import gdtbridge.GdtNativeBridge;
import app.task.GdtInitBridge;
import app.task.GdtFullVideoBridge;

import app.ui.BannerAdHolder;
import app.ui.BannerAdManager;
import app.ui.NativeAdCallback;
import app.ui.NativeAdLoader;
import app.ui.NativeAdItem;
import app.ui.AdErrorWrapper;
import app.ui.RewardAdLoader;
import app.ui.InterstitialAdItem;
import app.ui.InterstitialAdLoader;
import app.ui.VideoAdLoader;

import adlog.AdLog;
import errorlog.ErrorLogger;
import app.callback2.CallbackDispatcher;
import slot.AdSlot;
import adconfig.AdListener;
import adconfig.AdConfig;
import request.AdLoadRequest;
import request.SessionStore;

import select.SelectCallback;
import titlebar.TitleBarListener;
import export.ExportCallback;
import splash.SplashCallback;
import loading.LoadingCallback;
import adstatus.AdStatusListener;

import org.json.JSONArray;

import stark.common.apis.stk.AppSwitchApi;
import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.device.DeviceCheckUtil;
import stark.common.basic.retrofit.INewReqRetCallback;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.core.appconfig.AppConfigManager;
import stark.common.core.splash.ADBaseSplashActivity;

/**
 * 统一的广告/回调路由
 */
public class AdCallbackRouter implements SelectCallback, BitmapCallback, TitleBarListener, IReqRetCallback, ExportCallback, SplashCallback, LoadingCallback, INewReqRetCallback, StringCallback, AdStatusListener, StyleCollect,
        NativeADEventListener, UnifiedInterstitialMediaListener, GDTAppDialogClickListener,
        UnifiedBannerADListener, NativeADMediaListener, NativeADUnifiedListener, ADRewardListener,
        UnifiedInterstitialADListener {

    /**
     * 缓存的单例模式
     */
    public static volatile AdCallbackRouter sInstance;

    /**
     * Double-checked locking on the volatile sInstance. delegate is set on the local router before
     * it is published, so no thread can see the singleton without its delegate. The cache size is
     * an eighth of the maximum heap cut to int; for example, a maxMemory of 536870912 gives
     * 67108864.
     */
    public static AdCallbackRouter getInstance() {
        if (sInstance == null) {
            synchronized (AdCallbackRouter.class) {
                if (sInstance == null) {
                    AdCallbackRouter router = new AdCallbackRouter(0, false);
                    router.delegate = new MemoryCache((int) (Runtime.getRuntime().maxMemory() / 8));
                    sInstance = router;
                }
            }
        }
        return sInstance;
    }

    /**
     * Holds whatever each role needs: an activity, fragment, loader, bridge, float[9],
     * LinkedHashMap, CallbackDispatcher or SessionStore. The callback methods cast it without
     * checking, so the type must match the kind and the callbacks that reach this router.
     */
    public Object delegate;
    /**
     * 决定各回调走哪个分支
     */
    public final int kind;

    /**
     * Unlike the other constructors, the delegate comes first and kind second.
     */
    public AdCallbackRouter(Object target, int kind) {
        this.kind = kind;
        delegate = target;
    }

    /**
     * delegate stays null until a caller assigns it, as getInstance does right after construction.
     */
    public AdCallbackRouter(int kind, boolean withoutDelegate) {
        this.kind = kind;
    }

    @Override
    public void onSelected(String name) {
        // The sticker is built by StickerActivity.createSticker from the selected name and added
        // to the activity's sticker view.
        StickerActivity activity = (StickerActivity) delegate;
        activity.mDataBinding.stickerView.addSticker(StickerActivity.createSticker(activity, name));
    }

    @Override
    public void onButtonClick(int button) {
        GdtInitBridge bridge = (GdtInitBridge) delegate;
        // Nothing is sent unless both the init config and its callback exist.
        if (bridge.initConfig != null && bridge.initConfig.getInitCallback() != null) {
            SparseArray<Object> map = new SparseArray<>();
            c.m(8212, map, -99999987, -99999985, Void.class);
            // The button value goes under key 8095, next to the entries that c.m put into the same
            // map.
            map.put(8095, button);
            bridge.initConfig.getInitCallback().apply(map);
        }
    }

    @Override
    public void onADExposed() {
        // In Java a switch matches case 20 and case 21 before the default, even though the default
        // label comes first here. Any other kind treats delegate as a NativeAdItem.
        switch (kind) {
            default:
                AdLog.i("onADExposed");
                NativeAdItem nativeAdItem = (NativeAdItem) delegate;
                if (nativeAdItem.callback != null) {
                    SparseArray<Object> sparse = new SparseArray<>();
                    c.m(60009, sparse, -99999987, -99999985, Void.class);
                    nativeAdItem.callback.apply(sparse);
                    return;
                }
                return;

            // Reports the exposure to the bridge through notifyOnShowAd and does not build a
            // message.
            case 20:
                GdtAdBridge gdtAdBridge = (GdtAdBridge) delegate;
                gdtAdBridge.notifyOnShowAd();
                return;

            case 21:
                // The message is sent only when the bridge's mGMAd is set; otherwise the exposure
                // is dropped.
                MediationBaseAdBridge base = (GdtNativeBridge) delegate;
                if (base.mGMAd != null) {
                    SparseArray<Object> map = new SparseArray<>();
                    c.m(1008, map, -99999987, -99999985, Void.class);
                    base.mGMAd.apply(map);
                }
                return;
        }
    }

    /**
     * Kind 24 is the banner, 27 a native item, 20 and 21 the bridges, and any other kind an
     * interstitial loader.
     */
    @Override
    public void onADClicked() {
        switch (kind) {
            case 24:
                AdLog.i("onADClicked " );
                // adHolder is null until onADReceive creates it, so a click that comes earlier is
                // dropped.
                BannerAdHolder holder = ((BannerAdManager) delegate).adHolder;
                if (holder != null && holder.callback != null) {
                    SparseArray<Object> sparse = new SparseArray<>();
                    c.m(60004, sparse, -99999987, -99999985, Void.class);
                    holder.callback.apply(sparse);
                }
                return;

            // The native item reports the click itself through notifyClicked.
            case 27:
                AdLog.i("onADClicked");
                ((NativeAdItem) delegate).notifyClicked();
                return;

            case 20:
                GdtAdBridge gdtAdBridge = (GdtAdBridge) delegate;
                gdtAdBridge.notifyOnClickAd();
                return;

            case 21:
                MediationBaseAdBridge base = (GdtNativeBridge) delegate;
                if (base.mGMAd != null) {
                    SparseArray<Object> map = new SparseArray<>();
                    c.m(1009, map, -99999987, -99999985, Void.class);
                    base.mGMAd.apply(map);
                }
                return;

            default:
                AdLog.i("onADClicked");
                // The interstitial adItem is created in onADReceive; until then, and while it has
                // no callback, the click is ignored.
                InterstitialAdItem gmAd = ((InterstitialAdLoader) delegate).adItem;
                if (gmAd != null && gmAd.callback != null) {
                    SparseArray<Object> sparse = new SparseArray<>();
                    c.m(60004, sparse, -99999987, -99999985, Void.class);
                    gmAd.callback.apply(sparse);
                }
        }
    }

    /**
     * Both branches return at once, so this event is dropped for every kind. The same holds for
     * the other video events that only switch on 22.
     */
    @Override
    public void onVideoInit() {
        switch (kind) {
            case 22:
                return;

            default:
                return;
        }
    }

    @Override
    public void onVideoStop() {
        switch (kind) {
            case 22:
                return;

            default:
                return;
        }
    }

    @Override
    public void onVideoCached() {
        switch (kind) {
            case 22:
                return;

            default:
                return;
        }
    }

    /**
     * There is no kind check, so delegate must be a VideoAdLoader for any router that gets this
     * event.
     */
    @Override
    public void onVideoClicked() {
        AdLog.i("onVideoCompleted");
        ((VideoAdLoader) delegate).notifyClicked();
    }

    @Override
    public void onVideoReady(long duration) {
        switch (kind) {
            case 22:
                return;

            default:
                return;
        }
    }

    @Override
    public void onVideoPageOpen() {
        switch (kind) {
            case 22:
                return;

            default:
                return;
        }
    }

    @Override
    public void onVideoPageClose() {
        switch (kind) {
            case 22:
                return;

            default:
                return;
        }
    }

    /**
     * Needs a VideoAdLoader delegate. The 60005 message is sent only when the loader's callback is
     * set.
     */
    @Override
    public void onVideoCompleted() {
        AdLog.i("onVideoCompleted");
        VideoAdLoader video = (VideoAdLoader) delegate;
        if (video.callback != null) {
            SparseArray<Object> sparse = new SparseArray<>();
            c.m(60005, sparse, -99999987, -99999985, Void.class);
            video.callback.apply(sparse);
        }
    }

    @Override
    public void onVideoLoading() {
        switch (kind) {
            case 22:
                return;

            default:
                return;
        }
    }

    @Override
    public void onVideoLoaded(int videoDuration) {
        switch (kind) {
            case 22:
                return;

            default:
                return;
        }
    }

    /**
     * Kind 22 drops the event. Every other kind reports the start to the video loader's callback.
     */
    @Override
    public void onVideoStart() {
        switch (kind) {
            case 22:
                return;

            default:
                AdLog.i("onVideoStart");
                VideoAdLoader video = (VideoAdLoader) delegate;
                if (video.callback != null) {
                    SparseArray<Object> sparse = new SparseArray<>();
                    c.m(60018, sparse, -99999987, -99999985, Void.class);
                    video.callback.apply(sparse);
                }
        }
    }

    @Override
    public void onVideoPause() {
        switch (kind) {
            case 22:
                return;

            default:
                AdLog.i("onVideoPause");
                VideoAdLoader video = (VideoAdLoader) delegate;
                if (video.callback != null) {
                    SparseArray<Object> sparse = new SparseArray<>();
                    c.m(60019, sparse, -99999987, -99999985, Void.class);
                    video.callback.apply(sparse);
                }
        }
    }

    /**
     * Unlike onVideoStart and onVideoPause there is no kind switch, so any router receiving this
     * must hold a VideoAdLoader.
     */
    @Override
    public void onVideoResume() {
        AdLog.i("onVideoResume");
        VideoAdLoader video = (VideoAdLoader) delegate;
        if (video.callback != null) {
            SparseArray<Object> sparse = new SparseArray<>();
            c.m(60020, sparse, -99999987, -99999985, Void.class);
            video.callback.apply(sparse);
        }
    }

    /**
     * Needs a GdtFullVideoBridge delegate whatever the kind. With no mGMAd the completion is
     * dropped.
     */
    @Override
    public void onVideoComplete() {
        MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoComplete");
        MediationBaseAdBridge base = (GdtFullVideoBridge) delegate;
        if (base.mGMAd != null) {
            SparseArray<Object> sparse = new SparseArray<>();
            c.m(1026, sparse, -99999987, -99999985, Void.class);
            base.mGMAd.apply(sparse);
        }
    }

    @Override
    public void onVideoError(AdError error) {
        switch (kind) {
            // Sends the error message under 8015 and the error code under 8014. The bridge is
            // notified only when mGMAd exists and the error is not null.
            case 22:
                MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoError");
                MediationBaseAdBridge base = (GdtFullVideoBridge) delegate;
                if (base.mGMAd != null && error != null) {
                    SparseArray<Object> sparse = new SparseArray<>();
                    c.m(1021, sparse, -99999987, -99999985, Void.class);
                    sparse.put(8015, error.getErrorMsg());
                    sparse.put(8014, error.getErrorCode());
                    base.mGMAd.apply(sparse);
                }
                return;

            // This path has no null check on error, so a null error is still wrapped in
            // AdErrorWrapper and sent under 50006.
            default:
                AdLog.i("onVideoError adError = " + error);
                VideoAdLoader video = (VideoAdLoader) delegate;
                if (video.callback != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, 60010);
                    sparseArray.put(-99999985, Void.class);
                    sparseArray.put(50006, new AdErrorWrapper(error));
                    video.callback.apply(sparseArray);
                }
        }
    }

    @Override
    public void onVideoReady() {
        switch (kind) {
            case 22:
                return;

            default:
                return;
        }
    }

    /**
     * Needs an InterstitialAdLoader delegate. The event is dropped until onADReceive has created
     * adItem and a callback is attached to it.
     */
    @Override
    public void onADOpened() {
        AdLog.i("onADOpened");
        InterstitialAdItem item = ((InterstitialAdLoader) delegate).adItem;
        if (item != null && item.callback != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            c.m(60011, sparseArray, -99999987, -99999985, Void.class);
            item.callback.apply(sparseArray);
        }
    }

    /**
     * Pure pass-through, so delegate must itself be a SplashCallback.
     */
    @Override
    public boolean isAvailable() {
        return ((SplashCallback) delegate).isAvailable();
    }

    /**
     * Kind 24 notifies the banner holder and any other kind the interstitial item. Both send 60012
     * and both skip the message when the target or its callback is missing.
     */
    @Override
    public void onADLeftApplication() {
        switch (kind) {
            case 24:
                AdLog.i("onADLeftApplication " );
                BannerAdHolder holder = ((BannerAdManager) delegate).adHolder;
                if (holder != null && holder.callback != null) {
                    SparseArray<Object> sparse = new SparseArray<>();
                    c.m(60012, sparse, -99999987, -99999985, Void.class);
                    holder.callback.apply(sparse);
                }
                return;

            default:
                AdLog.i("onADLeftApplication");
                InterstitialAdItem item = ((InterstitialAdLoader) delegate).adItem;
                if (item != null && item.callback != null) {
                    SparseArray<Object> sparse = new SparseArray<>();
                    c.m(60012, sparse, -99999987, -99999985, Void.class);
                    item.callback.apply(sparse);
                }
        }
    }

    @Override
    public void onADReceive() {
        switch (kind) {
            case 24:
                AdLog.i("onADReceive");
                BannerAdManager adManager = (BannerAdManager) delegate;
                // Nothing happens, not even creating a holder, when the manager has no callback.
                if (adManager.callback != null) {
                    UnifiedBannerView bannerView = adManager.bannerView;
                    // A new holder wraps the current banner view on every receive and replaces any
                    // earlier one, so later exposure, click and close events go to this holder.
                    // With no banner view, the existing adHolder is sent, which may be null.
                    if (bannerView != null) {
                        BannerAdHolder holder = new BannerAdHolder();
                        holder.bannerView = bannerView;
                        adManager.adHolder = holder;
                    }
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, 60008);
                    sparseArray.put(-99999985, null);
                    sparseArray.put(50005, adManager.adHolder);
                    adManager.callback.apply(sparseArray);
                }
                return;

            default:
                AdLog.i("adn onADReceive");
                InterstitialAdLoader adLoader = (InterstitialAdLoader) delegate;
                if (adLoader.callback != null) {
                    // Unlike the banner branch, the item is created only the first time and reused
                    // on later receives, keeping the interstitialAd it captured then.
                    if (adLoader.adItem == null) {
                        InterstitialAdItem item = new InterstitialAdItem();
                        item.interstitialAd = adLoader.interstitialAd;
                        adLoader.adItem = item;
                    }
                    SparseArray<Object> map = new SparseArray<>();
                    map.put(-99999987, 60008);
                    map.put(-99999985, null);
                    map.put(50005, adLoader.adItem);
                    adLoader.callback.apply(map);
                }
        }
    }

    @Override
    public void onADStatusChanged() {
        switch (kind) {
            case 22:
                return;

            default:
                return;
        }
    }

    /**
     * Kind 3 shows a filter preview, with an optional watermark. Any other kind shows a captured
     * ID photo.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        switch (kind) {
            case 3:
                PicPreviewActivity activity;
                // watermarkBitmap is static, so every preview router shares the same watermark and
                // its position rates.
                if (PicPreviewActivity.watermarkBitmap == null) {
                    activity = (PicPreviewActivity) delegate;
                    activity.mDataBinding.ivImage.setImageBitmap(bitmap);
                    activity.mRetBitmap = bitmap;
                } else {
                    // The watermark is drawn on a mutable ARGB_8888 copy, because a Canvas needs a
                    // mutable bitmap. The delivered bitmap is left as it was.
                    Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    Canvas canvas = new Canvas(copy);
                    // The position scales with the image size. For example, a 1000x800 image with
                    // rates 0.1 and 0.2 puts the watermark's top-left corner at (100, 160).
                    float left = ((float) copy.getWidth()) * PicPreviewActivity.watermarkLeftRate;
                    float top = ((float) copy.getHeight()) * PicPreviewActivity.watermarkTopRate;
                    activity = (PicPreviewActivity) delegate;
                    canvas.drawBitmap(PicPreviewActivity.watermarkBitmap, left, top, null);
                    activity.mDataBinding.ivImage.setImageBitmap(copy);
                    activity.mRetBitmap = copy;
                }
                return;

            // Hides the live camera, shows the captured bitmap, and swaps the take controls for
            // the confirm controls. The bitmap is kept in mCurBmp for the confirm step.
            default:
                IdCameraActivity idCamera = (IdCameraActivity) delegate;
                ActivityCkIdCameraBinding binding = idCamera.mDataBinding;
                binding.cameraView.setVisibility(View.GONE);
                binding.ivPicture.setVisibility(View.VISIBLE);
                binding.ivFrame.setVisibility(View.INVISIBLE);
                binding.ivPicture.setImageBitmap(bitmap);
                idCamera.mCurBmp = bitmap;
                binding.llTake.setVisibility(View.GONE);
                binding.llConfirm.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The left title button acts as back on the delegate activity.
     */
    @Override
    public void onLeftClick(View view) {
        ((CommonMoreInfoActivity) delegate).onBackPressed();
    }

    /**
     * The right button and the title itself have no action.
     */
    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }

    /**
     * Returns a copy, so callers cannot change the stored matrix. This throws if delegate is not a
     * float[] or holds fewer than 9 values.
     */
    public float[] getMatrixValues() {
        float[] buffer = new float[9];
        System.arraycopy(((float[]) delegate), 0, buffer, 0, 9);
        return buffer;
    }

    /**
     * 只考虑缩放与平移的 3x3 矩阵求逆
     */
    public AdCallbackRouter invertMatrix() {
        // Assumes the row-major layout [sx,0,tx, 0,sy,ty, 0,0,1]. The inverse is [1/sx,0,-tx/sx,
        // 0,1/sy,-ty/sy, 0,0,1]. For example, [2,0,10, 0,4,8, 0,0,1] gives [0.5,0,-5, 0,0.25,-2,
        // 0,0,1].
        float[] matrix = getMatrixValues();
        float m0 = matrix[0];
        float m4 = matrix[4];
        float[] result = new float[9];
        // Float division does not throw. A zero scale gives Infinity here, and -Infinity or NaN in
        // the matching translation.
        result[0] = 1 / m0;
        result[1] = 0;
        result[2] = ((float[]) delegate)[2] / m0 * -1;
        result[3] = 0;
        result[4] = 1 / m4;
        result[5] = ((float[]) delegate)[5] / m4 * -1;
        result[6] = 0;
        result[7] = 0;
        result[8] = 1;
        return new AdCallbackRouter(result);
    }

    /**
     * Sets kind 6 and stores a private float[9]. Input values are copied by index.
     */
    public AdCallbackRouter(float[] data) {
        kind = 6;
        delegate = new float[9];
        // A shorter input leaves the remaining entries at 0. An input longer than 9 throws
        // ArrayIndexOutOfBoundsException at index 9.
        int length = data.length;
        for (int k = 0; k < length; k++) {
            ((float[]) delegate)[k] = data[k];
        }
    }

    @Override
    public void onProgress(int progress) {
        GifFragment gifFragment = (GifFragment) delegate;
        // The dialog text is the prefix string, then the number, then the suffix string. For
        // example, progress 42 shows prefix + "42" + suffix.
        gifFragment.showDialog(gifFragment.getString(R.string.gif_progress_prefix) + progress + gifFragment.getString(R.string.gif_progress_suffix));
    }

    @Override
    public void onSuccess(String gifPath) {
        // Clears the shared static filter flag before any other work, so it is reset even if a
        // later step throws.
        GifFragment.isFilter = false;
        GifFragment gifFragment = (GifFragment) delegate;
        gifFragment.dismissDialog();
        // The target path appends "/gif_record/", the current time in milliseconds and ".gif" to
        // the string from t_2.b(). The timestamp keeps each export's name distinct.
        String target = t_2.b() + "/gif_record/" + System.currentTimeMillis() + ".gif";
        File sourceFile = m_2.h(gifPath);
        File targetFile = m_2.h(target);
        // If m_2.h returns null for the source, the first copy step is skipped, but the public
        // copy and finishing still happen.
        if (sourceFile != null) {
            if (sourceFile.isDirectory()) {
                m_2.a(sourceFile, targetFile, false);
            } else {
                m_2.b(sourceFile, targetFile, false);
            }
        }
        // The private GIF is also copied to public storage through the context of the GifFragment.
        FileP2pUtil.copyPrivateImgToPublic(gifFragment.mContext, gifPath);
        W_2.c(R.string.gif_saved);
        // The activity is finished as the last step, after the messages and file steps above.
        BaseWithFragmentActivity.finishActivity();
    }

    @Override
    public void onFailure() {
        GifFragment fragment = (GifFragment) delegate;
        fragment.dismissDialog();
        W_2.c(R.string.gif_export_failed);
        z_2 prefs = AppPrefs.prefs;
        // A read-modify-write of the "number_of_errors" integer, which starts from 0 when missing,
        // so the first failure stores 1. apply() persists the new value in the background.
        int failureCount = prefs.a.getInt("number_of_errors", 0) + 1;
        prefs.a.edit().putInt("number_of_errors", failureCount).apply();
    }

    /**
     * Forwards the call to the delegate's own dismissLoading.
     */
    @Override
    public void dismissLoading() {
        ((PayTask) delegate).dismissLoading();
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        // A null list is logged with size 0.
        AdLog.i("onADLoaded native list = " + list + " list.size = " + (list != null ? list.size() : 0));
        NativeAdLoader nativeAd = (NativeAdLoader) delegate;
        // A null list sends nothing. An empty list still sends a 60000 message with an empty item
        // list.
        if (nativeAd.callback != null && list != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            sparseArray.put(-99999987, 60000);
            sparseArray.put(-99999985, null);
            ArrayList data = new ArrayList<>(list.size());

            // Each ad is wrapped in a fresh NativeAdItem that starts unshown and gets its own
            // NativeAdCallback, so its later events reach that item. The list goes out under 50015
            // in the same order as the input.
            for (NativeUnifiedADData element : list) {
                NativeAdItem item = new NativeAdItem();
                item.shown = false;
                item.eventListener = new NativeAdCallback(item, 2);
                item.adData = element;
                data.add(item);
            }

            sparseArray.put(50015, data);
            nativeAd.callback.apply(sparseArray);
        }
    }

    /**
     * Kind 24 notifies the banner holder and any other kind the interstitial item, each only if it
     * exists and has a callback.
     */
    @Override
    public void onADExposure() {
        switch (kind) {
            case 24:
                AdLog.i("onADExposure " );
                BannerAdHolder holder = ((BannerAdManager) delegate).adHolder;
                if (holder != null && holder.callback != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    c.m(60009, sparseArray, -99999987, -99999985, Void.class);
                    holder.callback.apply(sparseArray);
                }
                return;

            default:
                AdLog.i("onADExposure");
                InterstitialAdItem item = ((InterstitialAdLoader) delegate).adItem;
                if (item != null && item.callback != null) {
                    SparseArray<Object> map = new SparseArray<>();
                    c.m(60009, map, -99999987, -99999985, Void.class);
                    item.callback.apply(map);
                }
        }
    }

    /**
     * Close follows the same rule: no message unless the holder or item has been created and given
     * a callback.
     */
    @Override
    public void onADClosed() {
        switch (kind) {
            case 24:
                AdLog.i("onADClosed " );
                BannerAdHolder holder = ((BannerAdManager) delegate).adHolder;
                if (holder != null && holder.callback != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    c.m(60006, sparseArray, -99999987, -99999985, Void.class);
                    holder.callback.apply(sparseArray);
                }
                return;

            default:
                AdLog.i("onADClose");
                InterstitialAdItem item = ((InterstitialAdLoader) delegate).adItem;
                if (item != null && item.callback != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    c.m(60006, sparseArray, -99999987, -99999985, Void.class);
                    item.callback.apply(sparseArray);
                }
        }
    }

    /**
     * The switch has no cases, so ad errors reported here have no effect for any kind.
     * onRenderSuccess and onRenderFail below behave the same way.
     */
    @Override
    public void onADError(AdError adError) {
        switch (kind) {

        }
    }

    /**
     * The delegate is created to suit the kind and is never left null. Kind 12 gets a dispatcher
     * bound to the main looper, kind 17 a session store, and any other kind an empty
     * insertion-ordered map.
     */
    public AdCallbackRouter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                // Binding the Handler to the main looper lets the dispatcher post its work to the
                // UI thread whichever thread builds the router.
                delegate = new CallbackDispatcher(new Handler(Looper.getMainLooper()), 12);
                return;

            case 17:
                delegate = new SessionStore();
                return;

            // This map is the same type that toJsonString reads, so these routers can be
            // serialized.
            default:
                delegate = new LinkedHashMap();
        }
    }

    @Override
    public void onRenderSuccess() {
        switch (kind) {
        }
    }

    @Override
    public void onRenderFail() {
        switch (kind) {
        }
    }

    /**
     * Parses a JSON array of [key, value] pairs into an insertion-ordered map with kind 1. For
     * example, [["a","1"],["b","2"]] gives {a=1, b=2}. A repeated key takes the later value but
     * keeps its first position.
     */
    public AdCallbackRouter(String params) {
        kind = 1;
        delegate = new LinkedHashMap();
        try {
            JSONArray jsonArray = new JSONArray(params);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray item = jsonArray.getJSONArray(i);
                ((LinkedHashMap) delegate).put(item.getString(0), item.getString(1));
            }
        } catch (Throwable e) {
            // When an error occurs, parsing stops but the map keeps the pairs read so far, so a
            // partly bad input still yields a usable prefix.
            ErrorLogger.log(e);
        }
    }

    /**
     * A plain factory that ignores this router's state.
     */
    public AdLoadRequest createAdRequest(AdSlot config, AdListener event, AdConfig data) {
        return new AdLoadRequest(config, event, data);
    }

    /**
     * Decides the free-use switch. A fresh server bean wins, then the cached copy, and with
     * neither the switch defaults to on.
     */
    @Override
    public void onResult(boolean success, String msg, Object data) {
        AppSwitchBean appSwitchBean = (AppSwitchBean) data;
        String switchKey = AppSwitchApi.getCacheKey("getFreeNumUseSwitch");
        boolean switchOn = true;
        // A fresh bean is cached as a serialized string under the API cache key, so a later call
        // with no network result can fall back to it.
        if (appSwitchBean != null) {
            k_2.O(switchKey, o_2.d(appSwitchBean));
            // Any nonzero value means on. For example, value 0 gives false and value 1 gives true.
            switchOn = appSwitchBean.value != 0;
        } else {
            // 无网络结果时读取缓存的开关值
            String switchValue = k_2.A(switchKey);
            // An empty or missing cache entry leaves the default of true.
            if (!TextUtils.isEmpty(switchValue)) {
                switchOn = ((AppSwitchBean) o_2.a(switchValue, AppSwitchBean.class)).value != 0;
            }
        }
        // The Boolean decision takes the place of the original data when forwarded. A null
        // delegate simply skips the forwarding.
        IReqRetCallback callback =   (IReqRetCallback) delegate;
        if (callback !=null){
            callback.onResult(success, msg, switchOn);
        }
    }

    public String toJsonString() {
        try {
            JSONArray jsonArray = new JSONArray();
            // Needs a delegate that is a LinkedHashMap<String, String>, as made by the String
            // constructor or the default branch of the int constructor. Pairs are written in
            // insertion order, so the output parses back into the same map.
            for (Map.Entry<String, String> entry : ((LinkedHashMap<String, String>) delegate).entrySet()) {
                JSONArray arr = new JSONArray();
                arr.put(entry.getKey()).put(entry.getValue());
                jsonArray.put(arr);
            }
            return jsonArray.toString();
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
        // Returned only after an error was logged, as an empty JSON array "[]".
        return new JSONArray().toString();
    }

    /**
     * Kind 9 refreshes the selection activity. Any other kind opens the preview at position i with
     * mode 2, which needs the fragment to be attached to a PictureSelectActivity.
     */
    @Override
    public void onItemClick(int i, Object obj) {
        switch (kind) {
            default:
                SelectPhotoFragment fragment = (SelectPhotoFragment) delegate;
                ((PictureSelectActivity) fragment.getActivity()).goPreview(2, i);
                return;

            // The clicked index and object are ignored here, and all positions are refreshed.
            case 9:
                ((PictureSelectActivity) delegate).refreshAllPosition();
        }
    }

    /**
     * Kind 14 closes the modify-phone screen whatever the result. Any other kind handles the
     * result of sending a verification code.
     */
    @Override
    public void onResult(int code, String msg, Object data) {
        switch (kind) {
            // The fragment comes from the dispatcher's target field, not from delegate itself.
            case 14:
                CallbackDispatcher dispatcher = (CallbackDispatcher) delegate;
                ((BaseModifyPhoneFragment) dispatcher.target).dismissDialog();
                ((BaseModifyPhoneFragment) dispatcher.target).getActivity().onBackPressed();
                break;
            default:
                BasePhoneCodeFragment fragment = (BasePhoneCodeFragment) delegate;
                fragment.dismissDialog();
                // data must be a Boolean or null. True starts a 60-step countdown, disables the
                // send button and posts the countdown task. False or null hands msg to W_2.d and
                // leaves the button as it is.
                if (data != null && (Boolean) data) {
                    BasePhoneCodeFragment.setCountDown(fragment, 60);
                    BasePhoneCodeFragment.getSendCodeButton(fragment).setEnabled(false);
                    BasePhoneCodeFragment.getHandler(fragment).post(BasePhoneCodeFragment.getCountDownTask(fragment));
                } else {
                    W_2.d(msg);
                }
        }

    }

    /**
     * Finishes the splash at once without loading an ad if ads are hidden for this activity, ads
     * are disabled, or DeviceCheckUtil does not report a real user device.
     */
    @Override
    public void showSplash(ADBaseSplashActivity splashAdActivity, FrameLayout adLayout, String imagePath, CallbackDispatcher dispatcher) {
        AppConfigManager cfg = AppConfigManager.getInstance();
        // The checks run in order and stop at the first one that is true, so the device check runs
        // only when the two config checks allow ads.
        if (cfg.isAdHidden(splashAdActivity) || !cfg.isAdEnabled() || !DeviceCheckUtil.isRealUserDevice()) {
            dispatcher.onSplashFinish();
        } else {
            ((SplashCallback) delegate).showSplash(splashAdActivity, adLayout, imagePath, dispatcher);
        }
    }

    /**
     * Kind 24 goes to the banner manager's static failure helper. Kind 26 reports to the native
     * loader and any other kind to the interstitial loader, each with 60001 and the wrapped error
     * under 50006.
     */
    @Override
    public void onNoAD(AdError adError) {
        switch (kind) {
            case 24:
                AdLog.i("onNoAD adError = " + adError);
                BannerAdManager.notifyLoadFailed((BannerAdManager) delegate, adError);
                return;

            // A native loader with no callback drops the failure without a message.
            case 26:
                AdLog.i("onNoAD adError = " + adError);
                NativeAdLoader loader = (NativeAdLoader) delegate;
                if (loader.callback != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, 60001);
                    sparseArray.put(-99999985, null);
                    sparseArray.put(50006, new AdErrorWrapper(adError));
                    loader.callback.apply(sparseArray);
                }
                return;

            // The error is wrapped even when it is null.
            default:
                AdLog.i("adnOnError adError = " + adError);
                InterstitialAdLoader adLoader = (InterstitialAdLoader) delegate;
                if (adLoader.callback != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, 60001);
                    sparseArray.put(-99999985, null);
                    sparseArray.put(50006, new AdErrorWrapper(adError));
                    adLoader.callback.apply(sparseArray);
                }

        }
    }

    /**
     * The map is logged first. It is then sent under 50010 to the reward loader's callback, only
     * if one is set.
     */
    @Override
    public void onReward(Map<String, Object> map) {
        c.w("onReward map = ", map);
        RewardAdLoader rewardLoader = (RewardAdLoader) delegate;
        if (rewardLoader.callback != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            c.m(60007, sparseArray, -99999987, -99999985, Void.class);
            sparseArray.put(50010, map);
            rewardLoader.callback.apply(sparseArray);
        }
    }
}
