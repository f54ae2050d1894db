package flc.ast.fragment.vip;

import android.media.MediaPlayer;
import android.widget.VideoView;

/** Once prepared the clip shows its still and loops, so holding the preview keeps it playing. */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    private final VideoView videoView;

    public VideoPreparedListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
        // Shows the first frame as the still preview.
        videoView.seekTo(1);
    }
}
