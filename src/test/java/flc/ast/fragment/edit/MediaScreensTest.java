/*
 * Robolectric tests of media screens hosted in BaseWithFragmentActivity: a static starter puts an
 * intent on the app's queue of started activities, host() builds the host from that intent, and
 * the fragment is taken back from fragmentContainer. They cover press-to-play video details, GIF
 * polling and export, audio extraction, format picking, audio playback and stickers. The test
 * clips are 2048 zero bytes in the cache directory, not real video, so results come from
 * Robolectric's shadows and from callbacks the tests call themselves.
 */
package flc.ast.fragment.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.k_2;
import com.blankj.utilcode.util.t_2;
import com.stark.ve.audio.AudioPlayerActivity;
import com.stark.ve.audio.VideoExtractAudioActivity;
import com.stark.ve.format.FmtConvertOperationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import flc.ast.R;
import flc.ast.activity.BaseWithFragmentActivity;
import flc.ast.activity.StickerActivity;
import flc.ast.fragment.vip.LiveDetailsFragment;
import flc.ast.utils.AppPrefs;
import stark.common.basic.base.BaseNoModelFragment;

@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted() {
        // Removes the intent from the queue, so every start has to be followed by exactly one host
        // build.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static File video() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(f.toPath(), new byte[2048]);
        return f;
    }

    private static BaseWithFragmentActivity host() {
        // Idling after setup lets posted work, such as fragment commits and view sizing, finish
        // before the test reads it.
        BaseWithFragmentActivity host = Robolectric.buildActivity(BaseWithFragmentActivity.class, nextStarted()).setup().get();
        idle();
        return host;
    }

    private static <F extends Fragment> F open(Class<F> cls, String path) {
        Bundle args = new Bundle();
        args.putString("path", path);
        // The fragment gets its path through the "path" argument, and the title is left empty.
        BaseWithFragmentActivity.startActivity("", cls, args);
        return cls.cast(host().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer));
    }

    private static void touch(View v, int action) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    @Test
    public void videoDetailPlaysWhilePressed() throws Exception {
        File clip = video();
        LiveDetailsFragment.start(clip.getPath());
        ActivityController<BaseWithFragmentActivity> controller = Robolectric.buildActivity(BaseWithFragmentActivity.class, nextStarted()).setup();
        idle();
        BaseWithFragmentActivity host = controller.get();
        VideoView view = ((BaseNoModelFragment<flc.ast.databinding.FragmentLiveDetailsBinding>)
                host.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).mDataBinding.videoView;
        ShadowVideoView video = shadowOf(view);
        // The fragment is expected to pass the clip's canonical path, not the path as given.
        assertEquals(clip.getCanonicalPath(), video.getVideoPath());
        // Pressing starts playback, scales the view to 1.1 and vibrates for 50 ms; releasing
        // pauses and scales back to 1.
        touch(view, MotionEvent.ACTION_DOWN);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(1.1f, view.getScaleX(), 0);
        assertEquals(50, shadowOf((Vibrator) k_2.A).getMilliseconds());
        touch(view, MotionEvent.ACTION_UP);
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        assertEquals(1f, view.getScaleX(), 0);
        // Back from another screen, a press plays the video again.
        controller.pause().stop().restart().start().resume();
        touch(view, MotionEvent.ACTION_DOWN);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // The host sized its panel from the screen: height - 80dp - the title bar - a sixth of b.
        int expected = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels - k_2.j(80)
                - host.mDataBinding.tvTitle.getHeight() - host.mDataBinding.b.getHeight() / 6;
        assertEquals(expected, host.mDataBinding.fragmentContainer.getLayoutParams().height);

        // With an empty path no video is set, and a press is not consumed by the view.
        view = open(LiveDetailsFragment.class, "").getView().findViewById(R.id.videoView);
        assertNull(shadowOf(view).getVideoPath());
        assertFalse(view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
    }

    @Test
    public void gifScreenPollsCompletesAndExports() throws Exception {
        GifFragment gif = open(GifFragment.class, video().getPath());
        ShadowVideoView video = shadowOf(gif.mDataBinding.videoView);
        MediaPlayer player = new MediaPlayer();
        // The shadow's size fields are set by reflection so that onPrepared reports a 32x24 clip.
        ReflectionHelpers.setField(shadowOf(player), "videoWidth", 32);
        ReflectionHelpers.setField(shadowOf(player), "videoHeight", 24);
        video.getOnPreparedListener().onPrepared(player);
        gif.mDataBinding.videoView.seekTo(75000);
        // 600 ms of looper time lets the polling pick up the seek: 75000 ms is 75 s, shown as
        // 01:15, with the progress bar at 75.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        assertEquals("01:15", gif.mDataBinding.tvTime.getText().toString());
        assertEquals(75, gif.mDataBinding.progressBar.getProgress());
        // On completion the video pauses and the seek bar moves to its maximum.
        video.getOnCompletionListener().onCompletion(player);
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        assertEquals(gif.mDataBinding.seekBar.getMax(), gif.mDataBinding.seekBar.getProgress());

        gif.mDataBinding.btnMakeGif.performClick();
        // The static isFilter flag stays set while the export runs and is cleared once "Saved" has
        // been shown.
        assertTrue(GifFragment.isFilter);
        idle();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertFalse(GifFragment.isFilter);
        assertTrue(gif.getActivity().isFinishing());
        File[] saved = new File(t_2.b(), "gif_record").listFiles();
        byte[] head = new byte[10];
        try (FileInputStream in = new FileInputStream(saved[0])) {
            in.read(head);
        }
        // A GIF file starts with "GIF89a", followed by the little-endian width and height, so the
        // low bytes at offsets 6 and 8 hold the 32x24 size set above.
        assertEquals("GIF89a", new String(head, 0, 6));
        assertEquals(32, head[6]);
        assertEquals(24, head[8]);
    }

    @Test
    public void gifExportFailureIsCounted() {
        GifFragment gif = open(GifFragment.class, "/missing.mp4");
        // Two clicks on a file that does not exist give two failures, and both are counted under
        // number_of_errors.
        gif.mDataBinding.btnMakeGif.performClick();
        gif.mDataBinding.btnMakeGif.performClick();
        idle();
        assertEquals("GIF export failed", ShadowToast.getTextOfLatestToast());
        assertEquals(2, AppPrefs.prefs.a.getInt("number_of_errors", 0));
    }

    @Test
    public void pickedStickerIsAdded() {
        StickerActivity sticker = Robolectric.buildActivity(StickerActivity.class).setup().get();
        // Clicking the second entry in the sticker strip adds exactly one view to the sticker
        // canvas.
        sticker.mDataBinding.llStickers.getChildAt(1).performClick();
        assertEquals(1, sticker.mDataBinding.stickerView.getChildCount());
    }

    private static VideoExtractAudioActivity extract(String path, boolean hasReqRet) throws Exception {
        Intent intent = new Intent().putExtra("path", path).putExtra("hasReqRet", hasReqRet);
        VideoExtractAudioActivity activity = Robolectric.buildActivity(VideoExtractAudioActivity.class, intent).setup().get();
        // Waits up to 200 rounds of 10 ms, draining the main looper each time, until the screen
        // finishes, starts a result activity or shows a toast.
        for (int i = 0; i < 200 && !activity.isFinishing() && shadowOf(activity).peekNextStartedActivityForResult() == null
                && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        return activity;
    }

    @Test
    public void audioToolsExtractPickFormatAndPlay() throws Exception {
        VideoExtractAudioActivity done = extract(video().getPath(), false);
        // Without hasReqRet, the extraction ends at 100%, opens the audio player and finishes.
        assertEquals("Extracting audio 100%", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        Intent player = shadowOf(done).getNextStartedActivity();
        assertEquals(AudioPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(done.isFinishing());
        VideoExtractAudioActivity forResult = extract(video().getPath(), true);
        // With hasReqRet, it starts a result activity with request code 1 and stays open.
        assertEquals(1, shadowOf(forResult).getNextStartedActivityForResult().requestCode);
        assertFalse(forResult.isFinishing());
        extract("/missing.mp4", false);
        assertEquals("Audio extraction failed", ShadowToast.getTextOfLatestToast());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FmtConvertOperationFragment formats = new FmtConvertOperationFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, formats).commitNow();
        // Clicking position 2 selects it in the adapter and makes that item the chosen format.
        new app.ui.CallbackAdapter(formats).onItemClick(formats.mFormatAdapter, formats.getView(), 2);
        assertEquals(2, formats.mFormatAdapter.selectedPosition);
        assertEquals(formats.mFormatAdapter.getItem(2), formats.mSelVideoFormat);

        // Each source gets a 1000 ms duration with no preparation delay, so playback has ended
        // well within 2 s of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The player is opened with the intent that the extraction screen started.
        AudioPlayerActivity audio = Robolectric.buildActivity(AudioPlayerActivity.class, player).setup().get();
        idle();
        assertTrue(audio.isPlaying);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertFalse(audio.isPlaying);
    }
}
