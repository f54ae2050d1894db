/*
 * Turns a video into a GIF. initView reads the "path" argument, attaches the player listeners,
 * starts playback, and wires the make button through a CallbackDispatcher to an
 * EditFragmentHolder. initData posts the poll task on the main looper, and onDestroyView removes
 * it. applyEditAction pauses playback and hands the path, the stored width and height, and an
 * AdCallbackRouter to GifMaker. The static accessors let other classes read the handler and task
 * and set the video size.
 */
package flc.ast.fragment.edit;

import android.os.Handler;
import android.os.Looper;

import com.stark.ve.core.GifMaker;

import java.io.File;

import app.ads.callback.AdCallbackRouter;
import app.callback.UiTaskRunner;
import app.callback2.CallbackDispatcher;
import flc.ast.R;
import flc.ast.databinding.FragmentEditVideoGifBinding;
import flc.ast.utils.ListenerHolder;
import stark.common.basic.base.BaseNoModelFragment;

/** Video to GIF: plays the clip from the "path" argument, polls its position, and exports it as a GIF. */
public class GifFragment extends BaseNoModelFragment<FragmentEditVideoGifBinding> {
    // Set while an export runs; AdCallbackRouter clears it on success.
    public static boolean isFilter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable pollTask = new UiTaskRunner(this, 19);
    private String videoPath;
    private int videoWidth;
    private int videoHeight;

    public static Handler getHandler(GifFragment fragment) {
        return fragment.handler;
    }

    public static Runnable getPollTask(GifFragment fragment) {
        return fragment.pollTask;
    }

    /**
     * Width and height stay 0 until these setters are called, and the export uses whatever values
     * they hold at that moment.
     */
    public static void setVideoWidth(GifFragment fragment, int width) {
        fragment.videoWidth = width;
    }

    public static void setVideoHeight(GifFragment fragment, int height) {
        fragment.videoHeight = height;
    }

    /** Exports the clip at its video size; AdCallbackRouter shows progress, saves the result or counts the failure. */
    public static void applyEditAction(GifFragment fragment) {
        isFilter = true;
        fragment.pause();
        // Every export writes to the same file in the cache directory.
        String out = new File(fragment.mContext.getCacheDir(), "edit.gif").getPath();
        GifMaker.videoToGif(fragment.videoPath, out, fragment.videoWidth, fragment.videoHeight, new AdCallbackRouter(fragment, 0));
    }

    public void pause() {
        mDataBinding.videoView.pause();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_video_gif;
    }

    @Override
    public void initView() {
        videoPath = getArguments() == null ? null : getArguments().getString("path");
        mDataBinding.videoView.setOnPreparedListener(new MediaPreparedListener(this, 0));
        mDataBinding.videoView.setOnCompletionListener(new MediaCompletionListener(this, 0));
        if (videoPath != null) {
            mDataBinding.videoView.setVideoPath(videoPath);
            mDataBinding.videoView.start();
        }
        ListenerHolder editAction = new CallbackDispatcher(new EditFragmentHolder(this), 0);
        mDataBinding.btnMakeGif.setOnClickListener(v -> editAction.onEditAction());
    }

    @Override
    public void initData() {
        // The task is posted on the main looper, so it runs on the UI thread.
        handler.post(pollTask);
    }

    @Override
    public void onDestroyView() {
        // The task is removed before the view goes away, so no queued poll runs against a
        // destroyed view.
        handler.removeCallbacks(pollTask);
        super.onDestroyView();
    }
}
