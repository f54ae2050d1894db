/*
 * Turns a VideoView into a press-and-hold preview. A press rewinds it to 1 ms, starts it, enlarges
 * the view by 10% and gives a 50 ms vibration. A release or cancel rewinds it, pauses it and
 * restores normal scale.
 */
package flc.ast.fragment.vip;

import android.content.Context;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import com.blankj.utilcode.util.k_2;

public final class VideoTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        VideoView videoView = (VideoView) view;
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                videoView.seekTo(1);
                videoView.pause();
                videoView.setScaleX(1.0f);
                videoView.setScaleY(1.0f);
            }
        } else {
            videoView.seekTo(1);
            videoView.start();
            videoView.setScaleX(1.1f);
            videoView.setScaleY(1.1f);
            // The shared vibrator is looked up once and cached
            if (k_2.A == null) {
                k_2.A = (Vibrator) k_2.o().getSystemService(Context.VIBRATOR_SERVICE);
            }
            Vibrator vibrator = k_2.A;
            if (vibrator != null) {
                vibrator.vibrate(50L);
            }
        }
        // Returning true consumes every event, so the view keeps receiving the release or cancel
        // that follows a press.
        return true;
    }
}
