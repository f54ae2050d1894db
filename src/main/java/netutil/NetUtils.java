/*
 * Closes sockets and other Closeables, swallowing checked exceptions from close while runtime
 * exceptions still reach the caller; the socket variant delegates to closeQuietly.
 */
package netutil;

import java.io.Closeable;
import java.net.Socket;

public final class NetUtils {
    public static void closeSocketQuietly(Socket socket) {
        closeQuietly(socket);
    }

    // Close failures are ignored; null is allowed.
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}
