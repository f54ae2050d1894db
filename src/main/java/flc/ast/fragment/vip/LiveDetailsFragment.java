/*
 * Plays one video whose path arrives as the "path" argument, set by start, which opens this
 * fragment inside BaseWithFragmentActivity. initView loads the resolved file into the VideoView
 * parked at 1 ms and attaches a prepared listener and a press-to-play touch listener. The touch
 * listener is detached in onStop and reattached in onStart only when a video was loaded.
 */
package flc.ast.fragment.vip;

import android.os.Bundle;
import android.view.View;

import fileutil.FileUtil;

import flc.ast.R;
import flc.ast.activity.BaseWithFragmentActivity;
import flc.ast.databinding.FragmentLiveDetailsBinding;

import java.io.File;
import java.io.IOException;

import stark.common.basic.base.BaseNoModelFragment;

public class LiveDetailsFragment extends BaseNoModelFragment<FragmentLiveDetailsBinding> {
    private View.OnTouchListener onTouchListener = new VideoTouchListener();
    private boolean mHasVideo;

    public static void start(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        BaseWithFragmentActivity.startActivity("", LiveDetailsFragment.class, bundle);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        String path;
        Bundle arguments = getArguments();
        // A missing bundle, a missing key or an empty path returns before anything is set, so
        // mHasVideo stays false and onStart never attaches the touch listener.
        if (arguments == null || (path = arguments.getString("path")) == null || path.length() == 0) {
            return;
        }
        try {
            File file = FileUtil.resolveFile(new File(path));
            this.mDataBinding.videoView.setVideoPath(file.getPath());
            this.mDataBinding.videoView.seekTo(1);
        } catch (IOException e) {
            // A failure to resolve the file is rethrown unchecked, so setup ends with a crash
            // rather than an empty screen.
            throw new RuntimeException(e);
        }
        this.mDataBinding.videoView.setOnPreparedListener(new VideoPreparedListener(this.mDataBinding.videoView));
        this.mDataBinding.videoView.setOnTouchListener(this.onTouchListener);
        this.mHasVideo = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStop clears the touch listener, so a return gives it back when there is a video.
        if (this.mHasVideo) {
            this.mDataBinding.videoView.setOnTouchListener(this.onTouchListener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        this.mDataBinding.videoView.setOnTouchListener(null);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_live_details;
    }
}
