/*
 * Handles MediaPlayer completion by switching on a type code that also decides how the untyped
 * target is cast: 0 means a GifFragment, any other value an AudioPlayerActivity.
 */
package flc.ast.fragment.edit;

import android.media.MediaPlayer;

import com.stark.ve.audio.AudioPlayerActivity;


public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int type;
    public final Object target;

    public MediaCompletionListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.type) {
            case 0:
                GifFragment gifFragment = (GifFragment) this.target;
                gifFragment.pause();
                int max = gifFragment.mDataBinding.seekBar.getMax();
                gifFragment.mDataBinding.seekBar.setProgress(max);
                return;
            default:
                AudioPlayerActivity audioPlayerActivity = (AudioPlayerActivity) this.target;
                // Rewinding before reporting the stopped state lets the next play start from the
                // beginning instead of at the end.
                mediaPlayer.seekTo(0);
                audioPlayerActivity.playStateChange(false);
                return;
        }
    }
}
