// Stand-in for the maker's audio player screen (com.stark.ve); plays the "path" extra.
package com.stark.ve.audio;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import flc.ast.fragment.edit.MediaCompletionListener;
import flc.ast.fragment.edit.MediaPreparedListener;

/**
 * Wraps one MediaPlayer, created in onCreate and released in onDestroy. start and startForRet open
 * this screen with the path as its "path" extra, and playStateChange only records isPlaying.
 */
public class AudioPlayerActivity extends FragmentActivity {
    public boolean isPlaying;
    private MediaPlayer player;

    public static void start(Activity activity, String path) {
        activity.startActivity(intent(activity, path));
    }

    public static void startForRet(Activity activity, String path, int requestCode) {
        activity.startActivityForResult(intent(activity, path), requestCode);
    }

    private static Intent intent(Activity activity, String path) {
        return new Intent(activity, AudioPlayerActivity.class).putExtra("path", path);
    }

    // Starts playing once prepared; a path that cannot be played closes the page.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPreparedListener(this, 1));
        player.setOnCompletionListener(new MediaCompletionListener(this, 1));
        try {
            player.setDataSource(getIntent().getStringExtra("path"));
            player.prepareAsync();
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }

    public void playStateChange(boolean playing) {
        isPlaying = playing;
    }
}
