/*
 * Robolectric tests that drive camera, picture-preview, picker, editor and title-bar screens
 * through callback objects (AdCallbackRouter, CallbackDispatcher, UiTaskRunner), each built from a
 * target and an integer, and then read the target's bound views and fields. Helpers open fully
 * set-up activities, host fragments in the content view, create blank ARGB bitmaps and pull the
 * bitmap out of an ImageView. The one piece of shared static state, the PicPreviewActivity
 * watermark, is cleared in a finally block so later tests start with no watermark.
 */
package app.callback2;

import static org.junit.Assert.*;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.*;

import com.hjq.bar.TitleBar;
import com.otaliastudios.cameraview.CameraOptions;
import com.stark.camera.kit.filter.*;
import com.stark.camera.kit.height.*;
import com.stark.camera.kit.id.IdCameraActivity;
import com.stark.imgedit.ImgEditActivity;
import com.stark.imgmodel.lib.ui.ImgModelMakeActivity;
import com.stark.more.CommonMoreInfoActivity;
import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.fragment.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.time.Duration;

import app.ads.callback.AdCallbackRouter;
import app.callback.UiTaskRunner;
import app.photo.ZoomController;
import app.seekbar.ProgressSeekBar;
import flc.ast.R;

@RunWith(RobolectricTestRunner.class)
public class CameraAndSelectorTest {
    /**
     * setup() takes the activity through create, start and resume, so its data binding and views
     * exist before the test touches them.
     */
    private static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    private static <F extends Fragment> F host(FragmentActivity a, F f) {
        // commitNow attaches the fragment at once, so its view is ready when this returns instead
        // of after a later looper pass.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    private static Bitmap bmp(int w, int h) {
        return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    }

    private static Bitmap shown(ImageView v) {
        // Throws ClassCastException if the view's drawable is not a BitmapDrawable, so each test
        // first checks that a bitmap was set.
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    @Test
    public void picturePreviewShowsShotOrWatermarkedCopy() {
        var p = open(PicPreviewActivity.class);
        var shot = bmp(100, 50);
        var router = new AdCallbackRouter(p, 3);
        // With no watermark set, the ready bitmap is shown and kept as the result unchanged, the
        // very same instance.
        router.onBitmapReady(shot);
        assertSame(shot, shown(p.mDataBinding.ivImage));
        assertSame(shot, p.mRetBitmap);
        var mark = bmp(10, 10);
        mark.eraseColor(0xffff0000);
        // On the 100x50 shot, a left rate of 0.5 and a top rate of 0.2 give the corner (50, 10):
        // the red pixel must be there, (49, 9) must stay transparent, and the shot must stay
        // untouched, so the mark goes onto a new copy.
        PicPreviewActivity.watermarkBitmap = mark;
        PicPreviewActivity.watermarkLeftRate = 0.5f;
        PicPreviewActivity.watermarkTopRate = 0.2f;
        try {
            router.onBitmapReady(shot);
        } finally {
            // Runs even if the callback throws, so no other test inherits the static watermark.
            PicPreviewActivity.watermarkBitmap = null;
        }
        var out = p.mRetBitmap;
        assertSame(out, shown(p.mDataBinding.ivImage));
        assertEquals(0xffff0000, out.getPixel(50, 10));
        assertEquals(0, out.getPixel(49, 9));
        assertEquals(0, shot.getPixel(50, 10));
    }

    @Test
    public void idCameraShotSwitchesToConfirm() {
        var a = open(IdCameraActivity.class);
        var shot = bmp(4, 4);
        new AdCallbackRouter(a, 0).onBitmapReady(shot);
        var b = a.mDataBinding;
        // After a shot the camera and take bar are gone, the frame is invisible, and the picture
        // and confirm bar are shown, in the same order as vis.
        View[] views = {b.cameraView, b.ivFrame, b.ivPicture, b.llTake, b.llConfirm};
        int[] vis = {View.GONE, View.INVISIBLE, View.VISIBLE, View.GONE, View.VISIBLE};
        for (int i = 0; i < 5; i++) assertEquals(vis[i], views[i].getVisibility());
        assertSame(shot, shown(b.ivPicture));
        assertSame(shot, a.mCurBmp);
    }

    @Test
    public void exposureFollowsUserProgressOnceCameraOpen() {
        var a = open(CameraActivity.class);
        var bar = new ProgressSeekBar(a, null);
        bar.setMax(100);
        var d = new CallbackDispatcher(a, 0);
        d.onProgressChanged(bar, 75, true);
        // Before mCameraOptions is set the callback leaves exposure at its default of 0.
        assertEquals(0f, a.mDataBinding.cameraView.exposureCorrection, 0f);
        a.mCameraOptions = new CameraOptions() {{
            exposureCorrectionMinValue = -2;
            exposureCorrectionMaxValue = 2;
        }};
        // With a range of -2..2, 1 comes out only if the fraction is dropped: -2 + 4 * 75 / 100 =
        // 1, while 75.9 would give about 1.04.
        d.onProgressChanged(bar, 75.9f, true);
        assertEquals(1f, a.mDataBinding.cameraView.exposureCorrection, 1e-6f);
        // A change with fromUser false leaves the last exposure in place.
        d.onProgressChanged(bar, 0, false);
        assertEquals(1f, a.mDataBinding.cameraView.exposureCorrection, 1e-6f);
    }

    @Test
    public void recordTimeTicksEverySecond() {
        var a = open(CameraActivity.class);
        // Starting from 64 s, the first run already shows 01:05, so the task adds a second before
        // it formats; two more seconds of looper time give 01:07, so it posts itself again each
        // second.
        a.mRecordTime = 64;
        a.mHandler.post(a.mUpdateRecordTimeTask);
        shadowOf(getMainLooper()).idle();
        assertEquals("01:05", a.mDataBinding.h.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("01:07", a.mDataBinding.h.getText().toString());
    }

    @Test
    public void altimeterStepSetsIcon() {
        var a = open(AltimeterDefActivity.class);
        // The expected icons follow AltimeterStep's declaration order, since they are looked up by
        // ordinal.
        int[] icons = {R.drawable.ic_altimeter_ground, R.drawable.ic_altimeter_bottom, R.drawable.ic_altimeter_top};
        for (AltimeterStep s : AltimeterStep.values()) {
            new CallbackDispatcher(a, 0).updateStepIcon(s);
            assertEquals(icons[s.ordinal()], shadowOf(a.mDataBinding.ivStep.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void zoomInStopsPastLimitZoomOutNot() {
        var v = new ImageView(open(FragmentActivity.class));
        var z = new ZoomController(v);
        var d = new CallbackDispatcher(z, 0);
        // Three 2x zooms would reach 8, but the scale stops at 4; zooming out by 0.5 still works
        // and gives 2.
        for (int i = 0; i < 3; i++) d.zoomImage(2f, 0, 0);
        assertEquals(4f, z.getScale(), 1e-6f);
        d.zoomImage(0.5f, 0, 0);
        assertEquals(2f, z.getScale(), 1e-6f);
        assertEquals(ImageView.ScaleType.MATRIX, v.getScaleType());
    }

    @Test
    public void pickerPreviewsInTabModeAndDismissesLoading() {
        var a = open(PictureSelectActivity.class);
        var e = new SelectMediaEntity("/x.jpg");
        // A click from the photo tab opens preview mode 2 at the clicked position; with 9 the same
        // router leaves the position at 3.
        new AdCallbackRouter(host(a, new SelectPhotoFragment()), 0).onItemClick(3, e);
        assertEquals(2, a.previewMode);
        assertEquals(3, a.previewPosition);
        new AdCallbackRouter(a, 9).onItemClick(5, e);
        assertEquals(3, a.previewPosition);
        // The all tab gives mode 0 and the video tab gives mode 1.
        new CallbackDispatcher(host(a, new SelectAllFragment()), 10).onItemClick(4, e);
        assertEquals(0, a.previewMode);
        new CallbackDispatcher(host(a, new SelectVideoFragment()), 11).onItemClick(6, e);
        assertEquals(1, a.previewMode);
        a.loadingDialog = new Dialog(a);
        a.loadingDialog.show();
        // The runner built with 11 closes a loading dialog that is showing.
        new UiTaskRunner(a, 11).run();
        assertFalse(a.loadingDialog.isShowing());
    }

    @Test
    public void titleBarsGoBackAndEditorSaves() {
        var ed = open(ImgEditActivity.class);
        new CallbackDispatcher(ed, 5).onLeftClick(null);
        assertTrue(ed.isFinishing());
        ed.mBitmap = bmp(3, 3);
        // Saving needs mBitmap, so one is set before the right click, which ends with RESULT_OK.
        new CallbackDispatcher(ed, 5).onRightClick(null);
        assertEquals(Activity.RESULT_OK, shadowOf(ed).getResultCode());
        var m = open(ImgModelMakeActivity.class);
        new CallbackDispatcher(m, 0).onRightClick(null);
        // On the model screen the right click does not finish the activity; only the left one
        // does.
        assertFalse(m.isFinishing());
        new CallbackDispatcher(m, 0).onLeftClick(null);
        assertTrue(m.isFinishing());
        var more = open(CommonMoreInfoActivity.class);
        var bar = new TitleBar(more, null);
        more.setContentView(bar);
        shadowOf(getMainLooper()).idle();
        // With a 300 px wide bar, the title is expected to start at x = 150.
        bar.layout(0, 0, 300, 40);
        assertEquals(150f, bar.title.getX(), 0f);
        new AdCallbackRouter(more, 0).onLeftClick(null);
        assertTrue(more.isFinishing());
    }
}
