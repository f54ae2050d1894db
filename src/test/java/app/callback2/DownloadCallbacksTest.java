/*
 * Tests that CallbackDispatcher passes every download event of an AdSlot on to the slot's
 * listener, either at once on the calling thread or posted through a main-looper Handler, and that
 * pending PostTask entries are handed to their handlers. fire() sets up a dynamic proxy listener
 * that records each call as method name plus argument list, so a direct run and a posted run can
 * be compared string by string.
 */
package app.callback2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import app.breakpoint.AdListener;
import app.cause.*;
import app.download.*;
import app.post.PostTask;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadCallbacksTest {
    private final AdListener info = new AdListener();

    private List<String> fire(AdSlot slot, boolean post) {
        List<String> calls = new ArrayList<>();
        slot.autoCallbackToUiThread = post;
        slot.listener = (DownloadCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{DownloadCallback.class}, (p, m, a) -> {
                    // Arrays.asList gives the arguments as a bracketed list, so the first '['
                    // marks where the method name ends.
                    calls.add(m.getName() + Arrays.asList(a));
                    return null;
                });
        CallbackDispatcher d = new CallbackDispatcher(new Handler(Looper.getMainLooper()), 1);
        Map<String, List<String>> h = Map.of("k", List.of("v"));
        d.taskStart(slot);
        d.connectTrialStart(slot, h);
        d.connectTrialEnd(slot, 7, h);
        d.downloadFromBeginning(slot, info, DownloadListener.INFO_DIRTY);
        d.downloadFromBreakpoint(slot, info);
        d.connectStart(slot, 1, h);
        d.connectEnd(slot, 1, 206, h);
        d.fetchStart(slot, 2, 10L);
        d.fetchProgress(slot, 2, 5L);
        d.fetchEnd(slot, 2, 20L);
        // Both taskEnd calls must arrive, whatever the exception type.
        d.taskEnd(slot, DownloadCause.ERROR, new IOException("x"));
        d.taskEnd(slot, DownloadCause.ERROR, new IllegalStateException("y"));
        return calls;
    }

    @Test
    public void callbacksReachListenerDirectlyOrThroughHandler() {
        AdSlot slot = new AdSlot();
        List<String> direct = fire(slot, false);
        assertEquals("[taskStart, connectTrialStart, connectTrialEnd, downloadFromBeginning, downloadFromBreakpoint, "
                + "connectStart, connectEnd, fetchStart, fetchProgress, fetchEnd, taskEnd, taskEnd]",
                direct.stream().map(c -> c.substring(0, c.indexOf('['))).toList().toString());
        // Delivering at once leaves lastCallbackTime at 0.
        assertEquals(0, slot.lastCallbackTime.get());

        slot.minIntervalMillis = 100;
        List<String> posted = fire(slot, true);
        // With autoCallbackToUiThread on, nothing arrives until the main looper runs, but the
        // dispatcher already stamps lastCallbackTime.
        assertTrue(posted.isEmpty());
        assertTrue(slot.lastCallbackTime.get() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Once the looper has run, the posted calls match the direct ones in order and in their
        // arguments.
        assertEquals(direct, posted);
    }

    @Test
    public void pendingPostsGoToTheirHandlers() {
        Handler main = new Handler(Looper.getMainLooper());
        CallbackDispatcher d = CallbackDispatcher.forHandler(main);
        // The target of forHandler is a list whose first PostTask already exists, so only its
        // action is set here.
        List<PostTask> list = (List<PostTask>) d.target;
        List<String> ran = new ArrayList<>();
        list.get(0).action = () -> ran.add("first");
        // The middle task gets no handler and no action, and must not break the run or add to ran.
        list.add(new PostTask());
        PostTask last = new PostTask();
        last.handler = main;
        last.action = () -> ran.add("last");
        list.add(last);
        d.runPendingPosts();
        // runPendingPosts only posts the work; nothing runs until the looper is idled, and then it
        // runs in list order.
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("first", "last"), ran);
    }
}
