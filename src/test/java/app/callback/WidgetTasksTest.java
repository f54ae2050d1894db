/*
 * Robolectric tests of animation and stream tasks: a seek-bar thumb animation, the looping of an
 * indeterminate circular progress bar, a refresh layout's animation-end listener and a flush
 * failure kept on a stream.
 */
package app.callback;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Looper;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.warkiz.widget.Indicator;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import app.refresh.layout.DirectLoadingAnimatorListener;

@RunWith(RobolectricTestRunner.class)
public class WidgetTasksTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void seekBarThumbMovesTowardTick() {
        IndicatorSeekBar bar = new IndicatorSeekBar(ctx);
        bar.A = new float[]{200, 400};
        bar.O = new Indicator(ctx, bar);
        bar.R_3 = true;
        for (int tick = 0; tick < 2; tick++) {
            ValueAnimator a = ValueAnimator.ofFloat(0, 100);
            // Starting from 300, full fraction must land bar.u on the tick: 200 for tick 0, 400
            // for tick 1.
            a.addUpdateListener(new SeekBarAnimListener(bar, 300, tick));
            a.setCurrentFraction(1);
            assertEquals(bar.A[tick], bar.u, 0);
        }
        // Field g keeps 200 after both runs, while the indicator text follows the last tick, 400.
        assertEquals(200, bar.g, 0);
        assertEquals("400", bar.O.view.getText().toString());
    }

    @Test
    public void progressLoopsWhileIndeterminate() {
        CircularProgressBar bar = new CircularProgressBar(ctx);
        // With frame callbacks paused, state advances only as main-looper time is idled.
        ShadowChoreographer.setPaused(true);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        bar.setIndeterminateMode(true);
        looper.idle();
        assertEquals(CircularProgressBar.ProgressDirection.TO_LEFT, bar.y);
        assertEquals(100, bar.animTarget, 0);
        assertEquals(1500, bar.animDuration);
        // After 1500 ms the loop reverses: TO_RIGHT with target 0.
        looper.idleFor(Duration.ofMillis(1500));
        assertEquals(CircularProgressBar.ProgressDirection.TO_RIGHT, bar.y);
        assertEquals(0, bar.animTarget, 0);

        bar.setIndeterminateMode(false);
        // Once the mode is off, running A by hand must keep TO_RIGHT and leave no A queued on
        // handler b.
        bar.A.run();
        assertEquals(CircularProgressBar.ProgressDirection.TO_RIGHT, bar.y);
        assertFalse(bar.b.hasCallbacks(bar.A));
    }

    @Test
    public void directLoadingSkipsZeroDurationAnimation() {
        SmartRefreshLayout layout = new SmartRefreshLayout(ctx);
        DirectLoadingAnimatorListener l = new DirectLoadingAnimatorListener(layout, true);
        // A zero-duration animation end must not start loading; a 300 ms one must.
        l.onAnimationEnd(ValueAnimator.ofInt(0, 1).setDuration(0));
        assertFalse(layout.loading);
        l.onAnimationEnd(ValueAnimator.ofInt(0, 1).setDuration(300));
        assertTrue(layout.loading);
    }

    @Test
    public void failedStreamSyncIsKeptOnTheStream() {
        f1.e stream = new f1.e();
        IOException failure = new IOException();
        stream.out = new OutputStream() {
            public void write(int b) {}
            public void flush() throws IOException { throw failure; }
        };
        new UiTaskRunner(stream, 18).run();
        // run must not rethrow: the very IOException from flush is kept in q.
        assertSame(failure, stream.q);
    }
}
