package http2;

import app.task.TaskRunner;
import settings.SettingsFrame;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** Reads HTTP/2 frames, hands SETTINGS to the handler and skips the other frame types. */
public class H2Reader implements Closeable {
    private final DataInputStream in;

    public H2Reader(InputStream in) {
        this.in = new DataInputStream(in);
    }

    // Returns false when the stream ends cleanly before a frame.
    public boolean nextFrame(boolean requireSettings, TaskRunner handler) throws IOException {
        int first = in.read();
        if (first == -1) {
            return false;
        }
        int length = first << 16 | in.readUnsignedShort();
        int type = in.readUnsignedByte();
        int flags = in.readUnsignedByte();
        int streamId = in.readInt() & 0x7fffffff;
        if (requireSettings && type != 4) {
            throw new IOException("Expected a SETTINGS frame but was " + type);
        }
        byte[] payload = new byte[length];
        in.readFully(payload);
        // A SETTINGS frame without the ACK flag carries 6-byte entries: 16-bit id, 32-bit value.
        if (type == 4 && (flags & 1) == 0) {
            if (streamId != 0 || length % 6 != 0) {
                throw new IOException("Malformed SETTINGS frame");
            }
            SettingsFrame settings = new SettingsFrame();
            ByteBuffer entries = ByteBuffer.wrap(payload);
            while (entries.hasRemaining()) {
                settings.set(entries.getShort() & 0xffff, entries.getInt());
            }
            handler.applySettings(settings);
        }
        return true;
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
