/*
 * Tests of HTTP/2 connection handling and of idle-connection cleanup in the pool. conn() gives
 * each connection a single stream under id 3 with a write window of 100; read() runs a reader task
 * over raw bytes and checks that the connection closed with the expected codes. Settings tests
 * check how a change in window size spreads to the open stream, and the pool test runs the cleanup
 * task on its own thread while the test watches the shared connection list.
 */
package app.task;

import static org.junit.Assert.*;

import connpool.*;
import http2.*;
import java.io.*;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import settings.SettingsFrame;

@RunWith(RobolectricTestRunner.class)
public class Http2AndPoolTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final H2Stream stream = new H2Stream();

    private H2Connection conn(OutputStream os) {
        H2Connection c = new H2Connection("c1", os);
        stream.writeWindowBytes = 100;
        c.streams.put(3, stream);
        return c;
    }

    private H2Connection read(H2Connection c, byte[] in, int code) {
        new TaskRunner(11, c, new H2Reader(new ByteArrayInputStream(in))).run();
        // A close with connection code 1 must come with stream code 6; any other code must be the
        // same on both.
        assertTrue(c.closed && c.connectionCode == code && c.streamCode == (code == 1 ? 6 : code));
        return c;
    }

    private static byte[] settings(int id, int value) {
        // 15 bytes: a fixed 9-byte prefix, then the 16-bit setting id and the 32-bit value,
        // written big-endian as ByteBuffer does by default.
        return ByteBuffer.allocate(15).put(new byte[]{0, 0, 6, 4, 0, 0, 0, 0, 0}).putShort((short) id).putInt(value).array();
    }

    @Test
    public void readerAppliesSettings() throws Exception {
        CompletableFuture<String> told = new CompletableFuture<>();
        H2Connection c = conn(out);
        c.listener = x -> told.complete(Thread.currentThread().getName());
        // Setting id 4 to 65635 is 100 above 65535, so the stream's window grows from 100 to 200.
        read(c, settings(4, 65635), 1);
        assertEquals(65635, c.peerSettings.initialWindowSize());
        assertEquals(200, stream.writeWindowBytes);
        assertArrayEquals(new byte[]{0, 0, 0, 4, 1, 0, 0, 0, 0}, out.toByteArray());
        // The listener is called under a thread named after the connection, and the future waits
        // for it for up to 5 s.
        assertEquals("OkHttp c1 settings", told.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void settingsDelta() {
        H2Connection c = conn(out);
        SettingsFrame s = new SettingsFrame();
        s.set(3, 7);
        // Setting id 3 does not touch the stream windows.
        new TaskRunner(11, c, null).applySettings(s);
        assertEquals(100, stream.writeWindowBytes);
        s = new SettingsFrame();
        // 65535 - 40 shrinks the window by 40, so 100 becomes 60, and the id 3 value set earlier
        // is kept.
        s.set(4, 65535 - 40);
        new TaskRunner(11, c, null).applySettings(s);
        assertEquals(60, stream.writeWindowBytes);
        assertEquals(7, c.peerSettings.values[3]);
        IOException fail = new IOException();
        c = conn(new OutputStream() {
            public void write(int b) throws IOException {
                throw fail;
            }
        });
        // When writing fails, the write exception becomes closeCause with stream code 2, yet the
        // window change to 60 has already been applied.
        new TaskRunner(11, c, null).applySettings(s);
        assertSame(fail, c.closeCause);
        assertEquals(2, c.streamCode);
        assertEquals(60, stream.writeWindowBytes);
    }

    @Test
    public void readerErrorPaths() {
        // Empty input fails with the preface message; a frame cut to 12 of its 15 bytes fails with
        // EOFException, both with code 2.
        assertEquals("Required SETTINGS preface not received", read(conn(out), new byte[0], 2).closeCause.getMessage());
        assertTrue(read(conn(out), Arrays.copyOf(settings(4, 1), 12), 2).closeCause instanceof EOFException);
    }

    @Test
    public void pingUnderThreadName() {
        List<String> names = new ArrayList<>();
        String name = Thread.currentThread().getName();
        new BackgroundTask(conn(new OutputStream() {
            public void write(int b) {
                names.add(Thread.currentThread().getName());
            }
        }), 7).run();
        // Each of the 17 single-byte writes happens under the thread name "OkHttp c1 ping", and
        // the caller's name comes back afterwards.
        assertEquals(Collections.nCopies(17, "OkHttp c1 ping"), names);
        assertEquals(name, Thread.currentThread().getName());
    }

    private static PooledConnection pooled(ConnectionStore pool, long idleMs, int calls) {
        PooledConnection p = new PooledConnection(new Socket());
        // Moves the idle start back by idleMs so the connection looks idle for that long.
        p.idleAtNanos = System.nanoTime() - idleMs * 1_000_000;
        p.activeCalls = calls;
        pool.connections.add(p);
        return p;
    }

    private static List<PooledConnection> awaitSize(ConnectionStore pool, int n) throws InterruptedException {
        while (pool.connections.size() > n) Thread.sleep(5);
        synchronized (pool) {
            return new ArrayList<>(pool.connections);
        }
    }

    @Test
    public void poolEvictsWaitsAndEnds() throws Exception {
        ConnectionStore pool = new ConnectionStore();
        pool.keepAliveNanos = 500_000_000;
        pool.maxIdleConnections = 1;
        // With a 500 ms keep-alive and at most one idle connection, expired goes for its age and
        // older goes for the idle limit, leaving fresh and busy within 250 ms.
        PooledConnection expired = pooled(pool, 1000, 0), older = pooled(pool, 0, 0), fresh = pooled(pool, 0, 0),
                busy = pooled(pool, 1000, 1);
        Thread t = new Thread(new BackgroundTask(pool, 5));
        t.start();
        assertEquals(List.of(fresh, busy), awaitSize(pool, 2));
        assertTrue(System.nanoTime() - fresh.idleAtNanos < 250_000_000);
        // fresh is removed only once its idle time reaches the keep-alive; busy stays because it
        // has an active call.
        assertEquals(List.of(busy), awaitSize(pool, 1));
        assertTrue(System.nanoTime() - fresh.idleAtNanos >= pool.keepAliveNanos);
        // Clearing the last call and notifying under the pool lock wakes the cleanup thread, which
        // must then close every socket and end within 2 s.
        synchronized (pool) {
            busy.activeCalls = 0;
            pool.notifyAll();
        }
        t.join(2000);
        for (PooledConnection p : List.of(expired, older, fresh, busy)) assertTrue(p.socket().isClosed());
        assertFalse(t.isAlive());
    }
}
