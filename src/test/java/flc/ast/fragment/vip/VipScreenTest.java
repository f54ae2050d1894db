/*
 * Robolectric tests for the VIP screen; each test starts from StartTest.openMainScreen and keeps
 * the fragment and its binding in fields. Helpers lay out a grid at 720x1280 to reach item views,
 * write blank 101x50 PNGs to the cache directory, and answer a picker request with one selected
 * path. The tests cover tab switching, style taps that either open a template maker or show a
 * toast, paged style loading from a catalogue file named by the stk.catalog property, filter taps
 * through FilterProductionActivity, and the collected state shared with CollectionFragment. The
 * @After step clears the property and empties the shared collection so that tests do not see each
 * other's state.
 */
package flc.ast.fragment.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgmodel.lib.core.ImgModelBean;
import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.entity.SelectMediaEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import app.filter.FilterHolder;
import app.task.GlTasksTest;
import flc.ast.R;
import flc.ast.activity.BaseWithFragmentActivity;
import flc.ast.activity.FilterProductionActivity;
import flc.ast.activity.MyImgModelMakeActivity;
import flc.ast.albumSelection.SelectContract;
import flc.ast.bean.VipBean;
import flc.ast.databinding.FragmentVipBinding;

@RunWith(RobolectricTestRunner.class)
public class VipScreenTest {
    /**
     * Set again by open() before each test.
     */
    private VipFragment vip;
    private FragmentVipBinding b;

    @Before
    public void open() {
        vip = StartTest.openMainScreen();
        b = vip.mDataBinding;
    }

    @After
    public void reset() {
        // stk.catalog points the style loading at a test file; if it stayed set, a later test
        // would read another test's catalogue.
        System.clearProperty("stk.catalog");
        for (VipBean bean : FilterCollect.manager.getCollectList()) FilterCollect.manager.del(bean);
    }

    /**
     * findViewHolderForAdapterPosition only finds holders that have been laid out, so the grid is
     * measured and laid out at a fixed 720x1280 first; a position outside that area would give
     * null and throw here.
     */
    private static View item(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Writes a blank 101x50 ARGB PNG into the cache directory and returns its path; the 101-pixel
     * width and the 50-pixel height are checked again below against the processor's image size.
     */
    private static String png(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(101, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /**
     * Takes the activity's pending startActivityForResult request, checks that it targets
     * PictureSelectActivity, then answers RESULT_OK with a one-item list under
     * SelectContract.EXTRA_RESULT and idles the looper so work posted by the result handler runs.
     */
    private static void pick(Activity activity, String path) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectActivity.class.getName(), request.getComponent().getClassName());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(SelectContract.EXTRA_RESULT, new ArrayList<>(Collections.singletonList(new SelectMediaEntity(path)))));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call takes one started intent off the application's queue, so successive calls return
     * intents in the order they were started.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tabsSwitchGrids() {
        // The style tab must show only rvStyle and swap the selected state of both tabs; clicking
        // the filter tab afterwards must restore the filter grid.
        b.styleTab.performClick();
        assertEquals(View.VISIBLE, b.rvStyle.getVisibility());
        assertEquals(View.GONE, b.rvFilter.getVisibility());
        assertTrue(b.styleTab.isSelected() && !b.filterTab.isSelected());
        b.filterTab.performClick();
        assertEquals(View.VISIBLE, b.rvFilter.getVisibility());
        assertEquals(View.GONE, b.rvStyle.getVisibility());
    }

    @Test
    public void styleTapOpensTemplateOrShowsMessage() throws Exception {
        b.styleTab.performClick();
        item(b.rvStyle, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Item 0 uses the built-in catalogue and opens MyImgModelMakeActivity with the template's
        // name and a model 720 wide.
        Intent maker = nextStarted();
        assertEquals(MyImgModelMakeActivity.class.getName(), maker.getComponent().getClassName());
        assertEquals("Birthday", maker.getStringExtra("name"));
        assertEquals(720, ((ImgModelBean) maker.getSerializableExtra("model")).width);

        // The catalogue is swapped for a file whose details object is empty, so the tap on item 1
        // finds no details for template 102 and only shows a toast.
        File catalog = new File(RuntimeEnvironment.getApplication().getCacheDir(), "catalog.json");
        Files.write(catalog.toPath(), "{\"details\":{}}".getBytes());
        System.setProperty("stk.catalog", catalog.getPath());
        item(b.rvStyle, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("template 102 not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stylePagesLoadWhileFull() throws Exception {
        StringBuilder json = new StringBuilder("{\"templates\":[");
        // Builds {"templates":[{"id":1},...,{"id":101}]}, and all 101 entries must reach the
        // adapter, so position 100 holds templateId 101.
        for (int i = 1; i <= 101; i++) json.append(i > 1 ? "," : "").append("{\"id\":").append(i).append('}');
        File catalog = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pages.json");
        Files.write(catalog.toPath(), json.append("]}").toString().getBytes());
        System.setProperty("stk.catalog", catalog.getPath());
        // Called directly, then the looper is idled so the results posted by the load reach the
        // adapter before the asserts.
        vip.getStylePicture();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(101, vip.mStyleAdapter.getData().size());
        assertEquals(101, vip.mStyleAdapter.getItem(100).templateId);
    }

    @Test
    @Config(shadows = GlTasksTest.Upload.class)
    public void filterTapPicksPhotoAndFilterProductionRepicks() throws Exception {
        // Item 2 is the pixelation filter; the tap opens the picker, and the picked path and the
        // filter travel to FilterProductionActivity inside the "bean" extra.
        item(b.rvFilter, 2).performClick();
        String photo = png("photo.png");
        pick(vip.getActivity(), photo);
        Intent production = nextStarted();
        VipBean bean = (VipBean) production.getSerializableExtra("bean");
        assertEquals(FilterType.PIXELATION, bean.filter);
        assertEquals(photo, bean.thumb_url);

        // Built from that intent, the production screen must already show the photo and hold a
        // first bitmap to compare against.
        FilterProductionActivity screen = Robolectric.buildActivity(FilterProductionActivity.class, production).setup().get();
        ImageView image = screen.mDataBinding.ivImage;
        assertNotNull(image.getDrawable());
        Bitmap first = FilterProductionActivity.getFilterHolder(screen).bitmap;
        // Cleared so that the assert below sees only the upload made for the second pick.
        GlTasksTest.uploaded = null;
        // Picking again from the production screen must replace the holder's bitmap and upload a
        // new texture; the captured upload is 102 wide while the processor keeps the 101x50 size
        // of the source.
        screen.mDataBinding.btnPick.performClick();
        pick(screen, png("second.png"));
        FilterHolder holder = FilterProductionActivity.getFilterHolder(screen);
        assertNotSame(first, holder.bitmap);
        assertEquals(102, GlTasksTest.uploaded.getWidth());
        assertTrue(holder.processor.textureId > 0);
        assertEquals(101, holder.processor.imageWidth);
        assertEquals(50, holder.processor.imageHeight);
    }

    @Test
    public void collectToggleIsSharedWithCollectionScreen() {
        // Tapping the collect icon on row 0 adds Contrast to FilterCollect.manager, and the
        // redrawn row shows the icon as selected.
        item(b.rvFilter, 0).findViewById(R.id.ivVipPictureItemCollection).performClick();
        VipBean contrast = vip.mFilterAdapter.getItem(0);
        assertTrue(FilterCollect.manager.isCollect(contrast));
        assertTrue(item(b.rvFilter, 0).findViewById(R.id.ivVipPictureItemCollection).isSelected());

        // Opens CollectionFragment through the same host activity; its grid must list exactly the
        // collected bean, under the title "My collection" with statContainer hidden.
        BaseWithFragmentActivity.startActivity("", CollectionFragment.class, null);
        BaseWithFragmentActivity host = Robolectric.buildActivity(BaseWithFragmentActivity.class, nextStarted()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CollectionFragment collection = (CollectionFragment) host.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertEquals(Collections.singletonList(contrast), collection.mFilterAdapter.getData());
        assertEquals("My collection", collection.mDataBinding.tvTitle.getText().toString());
        assertEquals(View.GONE, collection.mDataBinding.statContainer.getVisibility());

        // Uncollecting there redraws the row on the VIP screen through its listener.
        item(collection.mDataBinding.rvFilter, 0).findViewById(R.id.ivVipPictureItemCollection).performClick();
        assertFalse(FilterCollect.manager.isCollect(contrast));
        assertFalse(item(b.rvFilter, 0).findViewById(R.id.ivVipPictureItemCollection).isSelected());

        // Once the VIP view is gone, a change no longer reaches its old grid.
        int[] changes = {0};
        vip.mFilterAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                changes[0]++;
            }
        });
        // commitNow detaches synchronously, so the VIP view is already gone when the bean is
        // added.
        vip.getParentFragmentManager().beginTransaction().detach(vip).commitNow();
        FilterCollect.manager.add(contrast);
        assertEquals(0, changes[0]);
    }
}
