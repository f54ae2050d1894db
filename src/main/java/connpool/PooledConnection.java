package connpool;

import java.net.Socket;

/** A pooled connection and the number of calls using it. */
public class PooledConnection {
    private final Socket socket;
    public int activeCalls;
    public long idleAtNanos = System.nanoTime();

    public PooledConnection(Socket socket) {
        this.socket = socket;
    }

    public Socket socket() {
        return socket;
    }
}
