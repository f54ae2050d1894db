/*
 * Robolectric tests that fire ad listener calls through AdCallbackRouter, CallbackDispatcher,
 * CallbackAdapter, TaskRunner and UiTaskRunner, then check what reaches one shared callback. cb
 * appends each SparseArray it gets to got, so checks read events by arrival index via ev, voids
 * and noAd. Some tests re-wire cb into an object delivered by an earlier event before firing more
 * calls. Others check side effects instead, such as copied bid values, cleared references and view
 * binding.
 */
package app.ads.callback;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.*;
import android.widget.FrameLayout;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.kwad.sdk.api.*;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.lang.ref.WeakReference;
import java.util.*;
import java.util.function.*;

import app.callback.UiTaskRunner;
import app.callback2.CallbackDispatcher;
import app.task.*;
import app.ui.*;
import g.*;
import gdtbridge.GdtNativeBridge;
import interstitial.KsInterstitialLoader;

@RunWith(RobolectricTestRunner.class)
public class AdEventsTest {
    private final List<SparseArray<Object>> got = new ArrayList<>();
    private final Function<SparseArray<Object>, Object> cb = got::add;
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Asserts event i's values under -99999987 and -99999985; an index past the end throws, so it
     * also proves the event arrived.
     */
    private SparseArray<Object> ev(int i, int code, Object cls) {
        SparseArray<Object> m = got.get(i);
        assertEquals(code, m.get(-99999987));
        assertEquals(cls, m.get(-99999985));
        return m;
    }

    /**
     * voids(1, 60004, 60009) passes only when events 1 and 2 carry those codes with Void.class and
     * got.size() is 3.
     */
    private void voids(int from, int... codes) {
        for (int c : codes) ev(from++, c, Void.class);
        assertEquals(from, got.size());
    }

    /**
     * Reads the newest event, so it works after any number of earlier ones; the wrapper must hold
     * the very AdError fired.
     */
    private void noAd(Consumer<AdError> r) {
        AdError e = new AdError(4001, "no ad");
        r.accept(e);
        assertSame(e, ((AdErrorWrapper) ev(got.size() - 1, 60001, null).get(50006)).error);
    }

    @Test
    public void banner() {
        BannerAdManager m = new BannerAdManager();
        m.callback = cb;
        m.bannerView = new UnifiedBannerView(ctx);
        AdCallbackRouter r = new AdCallbackRouter(m, 24);
        r.onADReceive();
        BannerAdHolder h = (BannerAdHolder) ev(0, 60008, null).get(50005);
        assertSame(m.bannerView, h.bannerView);
        // cb goes on the holder before the next four calls, whose events voids then expects at
        // indices 1 to 4.
        h.callback = cb;
        r.onADClicked(); r.onADExposure(); r.onADClosed(); r.onADLeftApplication();
        voids(1, 60004, 60009, 60006, 60012);
        noAd(r::onNoAD);
    }

    @Test
    public void interstitial() {
        InterstitialAdLoader l = new InterstitialAdLoader();
        l.callback = cb;
        l.interstitialAd = "ad";
        AdCallbackRouter r = new AdCallbackRouter(l, 0);
        // Both receives must carry the identical item, and == on "ad" holds only if the loader's
        // reference is kept.
        r.onADReceive(); r.onADReceive();
        InterstitialAdItem it = (InterstitialAdItem) ev(0, 60008, null).get(50005);
        assertTrue(it == got.get(1).get(50005) && it.interstitialAd == "ad");
        it.callback = cb;
        r.onADOpened(); r.onADClicked(); r.onADExposure(); r.onADClosed(); r.onADLeftApplication();
        voids(2, 60011, 60004, 60009, 60006, 60012);
        noAd(r::onNoAD);
    }

    @Test
    public void nativeLoadersWrapEachAd() {
        NativeAdLoader l = new NativeAdLoader();
        GdtNativeLoader k = new GdtNativeLoader();
        l.callback = k.loadCallback = cb;
        NativeUnifiedADData a = new NativeUnifiedADData() {};
        AdCallbackRouter r = new AdCallbackRouter(l, 26);
        r.onADLoaded(Arrays.asList(a, null));
        new CallbackAdapter(k).onADLoaded(Arrays.asList(a, null));
        List<NativeAdItem> items = (List<NativeAdItem>) ev(0, 60000, null).get(50015);
        NativeAdItem it = items.get(0);
        GdtNativeAd g = ((List<GdtNativeAd>) ev(1, 60000, null).get(50015)).get(0);
        assertTrue(it.adData == a && items.get(1).adData == null && g.adData == a && g.eventAction.target == g
                && g.eventAction.kind == 5);
        it.callback = g.exposeCallback = cb;
        // Trace: the second item has no callback and adds nothing; the first item's click and
        // first exposure add 60004 and 60009, its repeated exposure adds nothing, and the
        // GdtNativeAd's click and exposure add two more.
        items.get(1).eventListener.onADClicked();
        it.eventListener.onADClicked(); it.eventListener.onADExposed(); it.eventListener.onADExposed();
        new CallbackAdapter(g).onADClicked(); new CallbackAdapter(g).onADExposed();
        voids(2, 60004, 60009, 60004, 60009);
        noAd(r::onNoAD);
        noAd(new CallbackAdapter(k)::onNoAD);
    }

    @Test
    public void nativeAndInterstitialBridges() {
        GdtAdBridge g = new GdtAdBridge();
        GdtNativeBridge n = new GdtNativeBridge();
        InterstitialAdBridge i = new InterstitialAdBridge();
        g.mGMAd = n.mGMAd = i.mGMAd = cb;
        AdCallbackRouter rg = new AdCallbackRouter(g, 20), rn = new AdCallbackRouter(n, 21);
        CallbackDispatcher d = new CallbackDispatcher(i, 25);
        rg.onADExposed(); rg.onADClicked(); rn.onADExposed(); rn.onADClicked(); d.onADExposed(); d.onADClicked();
        voids(0, 1008, 1009, 1008, 1009, 1008, 1009);
        new CallbackDispatcher(g, 0).onVideoStart();
        assertEquals("onVideoStart", ShadowLog.getLogsForTag("TMe").get(0).msg);
    }

    @Test
    public void fullScreenVideo() {
        GdtFullVideoBridge v = new GdtFullVideoBridge();
        v.mGMAd = cb;
        v.rewardAmount = 10; v.rewardName = "coin";
        AdCallbackRouter r = new AdCallbackRouter(v, 22);
        // The null error must add no event: index 0 holds the second error's message bad and code
        // 6000 under 8015 and 8014.
        r.onVideoError(null);
        r.onVideoError(new AdError(6000, "bad"));
        new CallbackDispatcher(v, 0).onReward(new HashMap<>());
        r.onVideoComplete();
        SparseArray<Object> e = ev(0, 1021, Void.class), w = ev(1, 1018, Void.class);
        assertEquals(Arrays.asList("bad", 6000), Arrays.asList(e.get(8015), e.get(8014)));
        assertEquals(Arrays.asList(true, 10, "coin"), Arrays.asList(w.get(8017), w.get(8018), w.get(8019)));
        voids(2, 1026);
    }

    @Test
    public void videoLoader() {
        VideoAdLoader l = new VideoAdLoader();
        l.callback = cb;
        AdCallbackRouter r = new AdCallbackRouter(l, 0);
        r.onVideoStart(); r.onVideoPause(); r.onVideoResume(); r.onVideoCompleted(); r.onVideoClicked();
        voids(0, 60018, 60019, 60020, 60005, 60004);
        AdError e = new AdError(5, "x");
        r.onVideoError(e);
        assertSame(e, ((AdErrorWrapper) ev(5, 60010, Void.class).get(50006)).error);
    }

    @Test
    public void rewardAndInitDialogButton() {
        RewardAdLoader l = new RewardAdLoader();
        l.callback = cb;
        Map<String, Object> m = new HashMap<>();
        new AdCallbackRouter(l, 0).onReward(m);
        assertSame(m, ev(0, 60007, Void.class).get(50010));
        GdtInitBridge b = new GdtInitBridge();
        AdCallbackRouter r = new AdCallbackRouter(b, 0);
        // This click comes before the init run and must add nothing; only the later click yields
        // event 1.
        r.onButtonClick(1);
        new TaskRunner(9, b, new MediationInitConfig(cb)).run();
        r.onButtonClick(2);
        assertEquals(2, ev(1, 8212, Void.class).get(8095));
        assertEquals(2, got.size());
    }

    /**
     * Each bridge built here uses exactly one of client and multi bidding, over a banner reporting
     * ecpm 350 and level L2.
     */
    private CallbackDispatcher bridge(boolean client) {
        BannerAdBridge b = new BannerAdBridge();
        b.mGMAd = cb;
        b.config = new AdLoaderConfig();
        AdLoaderConfig.Loader l = b.config.loader = new AdLoaderConfig.Loader();
        l.clientBidding = client; l.multiBidding = !client; l.callback = cb;
        b.bannerView = new UnifiedBannerView(ctx);
        b.bannerView.ecpm = 350; b.bannerView.ecpmLevel = "L2";
        return new CallbackDispatcher(b, 0);
    }

    @Test
    public void bannerBridgeReportsLoadOnce() {
        CallbackDispatcher d = bridge(true), m = bridge(false), f = bridge(true);
        BannerAdBridge a = (BannerAdBridge) d.target, b = (BannerAdBridge) m.target;
        // The no-ad after a receive must add nothing, so the next four events start at index 1.
        d.onADReceive(); d.onNoAD(new AdError(1, "x"));
        assertSame(a, ev(0, 60008, null).get(50005));
        assertEquals(350.0, a.cpm, 0);
        d.onADExposure(); d.onADClicked(); d.onADClosed(); d.onADLeftApplication();
        voids(1, 1008, 1009, 1014, 1016);
        m.onADReceive();
        // Multi-bidding copies the level instead and leaves cpm at 0.
        assertTrue(b.cpmLevel == "L2" && b.cpm == 0);
        // Index 5 is the multi-bidding bridge's receive; this one fails first with a null error,
        // giving event 6, and its later receive adds nothing, leaving 7 events.
        f.onNoAD(null); f.onADReceive();
        SparseArray<Object> e = ev(6, 60001, null);
        assertEquals(Arrays.asList(-1, "位置错误", 7), Arrays.asList(e.get(8014), e.get(8015), got.size()));
    }

    @Test
    public void biddingInitAndWinNotice() {
        BiddingAd ad = new BiddingAd();
        List<Integer> won = new ArrayList<>();
        ad.gdtAd = won::add;
        // 350.9 makes the expected win notice of 350 show that the price is truncated, not rounded
        // to 351.
        ad.cpm = 350.9;
        new TaskRunner(0, ad, Robolectric.buildActivity(Activity.class).get()).run();
        new BackgroundTask(ad, 0).run();
        // The activity passed in is not kept: both the ad and the registry entry keyed by
        // TaskRunner's class name must hold the application context.
        assertTrue(ad.context == ctx && ContextRegistry.contexts.get(TaskRunner.class.getName()) == ctx);
        assertEquals(Arrays.asList(350), won);
    }

    @Test
    public void kuaishouShowAndCleanups() {
        List<Object> calls = new ArrayList<>();
        Activity act = Robolectric.buildActivity(Activity.class).get();
        KsInterstitialLoader l = new KsInterstitialLoader();
        new TaskRunner(7, l, act).run();
        l.interstitialAd = new KsInterstitialAd() {
            public void setAdInteractionListener(AdInteractionListener x) { calls.add(x); }
            // Adds true only when the ad is shown on the same activity with video sound enabled.
            public void showInterstitialAd(Activity a, KsVideoPlayConfig c) { calls.add(a == act && c.videoSoundEnable); }
        };
        new TaskRunner(7, l, act).run();
        l.muted = true;
        new TaskRunner(7, l, act).run();
        C_2 n = new C_2(); N f = new N(); j0_2 w = new j0_2();
        n.c_3 = calls::add; f.c = calls::add; w.c = calls::add;
        for (Object[] t : new Object[][]{{l, 26}, {l, 26}, {n, 23}, {f, 24}, {w, 27}}) new UiTaskRunner(t[0], (int) t[1]).run();
        // After the true and false from the two shows, the five cleanup runs together must add
        // exactly four nulls and leave the ad and every listener field null.
        assertEquals(Arrays.asList(true, false, null, null, null, null), calls);
        assertTrue(l.interstitialAd == null && n.c_3 == null && f.c == null && w.c == null);
        d dv = new d();
        View drawn = new View(ctx);
        dv.c = c -> drawn;
        dv.g_3 = new WeakReference<>(ctx);
        dv.e = new View(ctx);
        // Field e is laid out at 320 by 180; the run must store 180 in renderHeight and the view
        // returned by c in field d.
        dv.e.layout(0, 0, 320, 180);
        new UiTaskRunner(dv, 20).run();
        assertTrue(dv.d == drawn && dv.renderHeight == 180);
    }

    @Test
    public void adViewBinding() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = act.findViewById(android.R.id.content);
        List<Object> seen = new ArrayList<>();
        AdViewBinder b = new AdViewBinder() {
            public void bind(ViewGroup v) {
                seen.addAll(Arrays.asList(v.getParent(), v.getAlpha()));
                super.bind(v);
            }
        };
        b.adData = "ad";
        FrameLayout loose = new FrameLayout(act), placed = new FrameLayout(act);
        loose.addView(new View(act));
        new TaskRunner(10, b, loose).run();
        // A parentless layout must end detached again, at alpha 1, with its earlier child removed
        // and the ad as its tag; == holds because the same literal is stored.
        assertTrue(loose.getParent() == null && loose.getAlpha() == 1 && loose.getChildCount() == 0 && loose.getTag() == "ad");
        content.addView(placed);
        placed.setAlpha(0.5f);
        new TaskRunner(10, b, placed).run();
        // seen must show two binds, both under the content view: the first at alpha 0, then one at
        // placed's own 0.5.
        assertEquals(Arrays.asList(content, 0f, content, 0.5f), seen);
    }
}
