package http2;

import netutil.NetUtils;
import settings.SettingsFrame;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/** An HTTP/2 connection: the peer's settings, the open streams and the frame writer. */
public class H2Connection {
    // Runs listener callbacks so they never block the reader.
    public static ThreadPoolExecutor listenerExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60,
            TimeUnit.SECONDS, new SynchronousQueue<>(), r -> {
                Thread thread = new Thread(r, "OkHttp Http2Connection");
                thread.setDaemon(true);
                return thread;
            });

    public final String connectionName;
    public final Writer writer;
    public final SettingsFrame peerSettings = new SettingsFrame();
    public final Map<Integer, H2Stream> streams = new LinkedHashMap<>();
    // Told once the peer's settings have been applied.
    public Consumer<H2Connection> listener;
    public boolean closed;
    public int connectionCode, streamCode;
    public IOException closeCause;

    public H2Connection(String connectionName, OutputStream out) {
        this.connectionName = connectionName;
        writer = new Writer(out);
    }

    public void writePing(boolean ack, int payload1, int payload2) {
        try {
            writer.ping(ack, payload1, payload2);
        } catch (IOException e) {
            close(2, 2, e);
        }
    }

    // Codes are ErrorCode ordinal + 1: 1 no error, 2 protocol error, 3 internal error, 6 cancel.
    public void close(int connectionCode, int streamCode, IOException cause) {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
            this.connectionCode = connectionCode;
            this.streamCode = streamCode;
            closeCause = cause;
            streams.clear();
        }
        NetUtils.closeQuietly(writer.out);
    }

    /** Writes frames; its monitor keeps frames from interleaving. */
    public static class Writer {
        final OutputStream out;

        Writer(OutputStream out) {
            this.out = out;
        }

        // The settings are already applied to the connection; the peer is told with an empty SETTINGS ACK.
        public synchronized void applyAndAckSettings(SettingsFrame peerSettings) throws IOException {
            frame(4, 1, new byte[0]);
        }

        public synchronized void ping(boolean ack, int payload1, int payload2) throws IOException {
            frame(6, ack ? 1 : 0, ByteBuffer.allocate(8).putInt(payload1).putInt(payload2).array());
        }

        // Header: 24-bit length, type, flags, then stream id 0 for connection frames.
        private void frame(int type, int flags, byte[] payload) throws IOException {
            int length = payload.length;
            out.write(new byte[]{(byte) (length >>> 16), (byte) (length >>> 8), (byte) length, (byte) type,
                    (byte) flags, 0, 0, 0, 0});
            out.write(payload);
            out.flush();
        }
    }
}
