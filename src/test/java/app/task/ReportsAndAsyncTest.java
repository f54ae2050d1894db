/*
 * Tests of background reporting and small async helpers, each started through BackgroundTask,
 * TaskRunner, UiTaskRunner or CallbackDispatcher and run on the test thread, after which the side
 * effect is checked. They cover network-status reports, a crash report sent to a local HTTP
 * server, worker error logging, screen finishing, and completion, result and latch helpers.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import app.callback.UiTaskRunner;
import app.callback2.CallbackDispatcher;
import async.*;
import com.sun.net.httpserver.HttpServer;
import env.EnvProvider;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.concurrent.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import page.ActivityRef;
import worker.SyncWorker;

@RunWith(RobolectricTestRunner.class)
public class ReportsAndAsyncTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private boolean report() {
        BackgroundTask task = new BackgroundTask();
        task.target = app;
        task.run();
        // Reads the flag the task saved, defaulting to false if nothing was written.
        return app.getSharedPreferences("network_status", 0).getBoolean("available", false);
    }

    @Test
    public void networkReportThenSchedule() {
        int[] runs = {0};
        EnvProvider.current().job = () -> runs[0]++;
        // Robolectric starts with an active network, so the first report says available; with the
        // network info set to null the next one does not.
        assertTrue(report());
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(report());
        // After 60 s of main-looper time, the job set on EnvProvider has run exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        assertEquals(1, runs[0]);
    }

    @Test
    public void crashReportPostedToLocalServer() throws Exception {
        // Port 0 lets the system pick a free port, and the handler records the request method
        // followed by the body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        CompletableFuture<String> got = new CompletableFuture<>();
        server.createContext("/", x -> {
            got.complete(x.getRequestMethod() + new String(x.getRequestBody().readAllBytes()));
            x.sendResponseHeaders(200, -1);
            x.close();
        });
        server.start();
        // The upload address comes from a system property, which is cleared in finally so no other
        // test posts here.
        System.setProperty("crash.upload.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            new BackgroundTask(new JSONObject("{\"a\":1}"), 4).run();
            // The body sent is the given JSON with "upload_scene":"direct" added.
            assertEquals("POST{\"a\":1,\"upload_scene\":\"direct\"}", got.get(5, TimeUnit.SECONDS));
        } finally {
            System.clearProperty("crash.upload.url");
            server.stop(0);
        }
    }

    @Test
    public void syncWorkerAndFinishTasks() {
        Exception boom = new Exception();
        List<Object> ran = new ArrayList<>();
        new BackgroundTask(new SyncWorker(() -> ran.add(1)), 6).run();
        new BackgroundTask(new SyncWorker(() -> {
            throw boom;
        }), 6).run();
        assertEquals(List.of(1), ran);
        assertSame(boom, ShadowLog.getLogsForTag("ErrorLog").get(0).throwable);

        ActivityRef ref = new ActivityRef();
        ref.activity = Robolectric.setupActivity(Activity.class);
        new BackgroundTask(ref, 1).run();
        Activity other = Robolectric.setupActivity(Activity.class);
        // The runner built with 28 finishes the activity it was given, and the task built with 2
        // enables the view again.
        new UiTaskRunner(other, 28).run();
        View view = new View(app);
        view.setEnabled(false);
        new BackgroundTask(view, 2).run();
        assertTrue(ref.activity.isFinishing() && other.isFinishing() && view.isEnabled());
    }

    @Test
    public void asyncHelpers() {
        CompletionNotifier notifier = new CompletionNotifier();
        PendingResult pending = new PendingResult();
        List<Object> told = new ArrayList<>();
        // Records the result only if the listener is called while the notifier's lock is held, and
        // null otherwise.
        notifier.listener = (CompletionListener) r -> told.add(Thread.holdsLock(notifier.lock) ? r : null);
        new TaskRunner(2, notifier, pending).run();
        assertEquals(List.of(pending), told);

        ResultHolder ok = new ResultHolder(), failed = new ResultHolder();
        Exception boom = new Exception();
        new TaskRunner(3, (Callable<Object>) () -> "v", ok).run();
        new TaskRunner(3, (Callable<Object>) () -> {
            // A failing callable puts its exception in the holder instead of throwing it.
            throw boom;
        }, failed).run();
        assertEquals("v", ok.result);
        assertSame(boom, failed.exception);

        CallbackDispatcher a = new CallbackDispatcher(), b = new CallbackDispatcher(), c = new CallbackDispatcher();
        a.onCanceled();
        b.onSuccess(1);
        c.onFailure(boom);
        // Each of cancel, success and failure counts the dispatcher's latch down to zero.
        for (CallbackDispatcher d : List.of(a, b, c)) assertEquals(0, ((CountDownLatch) d.target).getCount());

        Activity activity = Robolectric.setupActivity(Activity.class);
        // The value 16 ends up as the window's softInputMode.
        new TaskRunner(6, 16, activity).run();
        assertEquals(16, activity.getWindow().getAttributes().softInputMode);
        WebView web = new WebView(activity);
        new TaskRunner(8, "f()", web).run();
        assertEquals("f()", shadowOf(web).getLastEvaluatedJavascript());
    }
}
