/*
 * Handles MediaPlayer preparation by switching on a type code that decides how the untyped target
 * is cast: 0 means a GifFragment, any other value an AudioPlayerActivity.
 */
package flc.ast.fragment.edit;

import android.media.MediaPlayer;

import com.stark.ve.audio.AudioPlayerActivity;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int type;
    public final Object target;

    public MediaPreparedListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.type) {
            case 0:
                int videoWidth = mediaPlayer.getVideoWidth();
                GifFragment gifFragment = (GifFragment) this.target;
                // The video size is known only once preparation is done, so it is passed to the
                // fragment here through its static setters.
                GifFragment.setVideoWidth(gifFragment, videoWidth);
                GifFragment.setVideoHeight(gifFragment, mediaPlayer.getVideoHeight());
                return;
            default:
                // Playback starts only after preparation finishes, and the activity is told it is
                // playing after start has been called.
                mediaPlayer.start();
                AudioPlayerActivity audioPlayerActivity = (AudioPlayerActivity) this.target;
                audioPlayerActivity.playStateChange(true);
                return;
        }
    }
}
