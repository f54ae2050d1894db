/*
 * Keeps pooled connections in an ArrayDeque guarded by this object's monitor. evictAll detaches
 * every connection whose activeCalls count is zero and then closes the socket of each one it
 * detached.
 */
package connpool;

import netutil.NetUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** A connection pool; BackgroundTask kind 5 is its cleanup loop. Guarded by its own monitor. */
public class ConnectionStore {
    public final Collection<PooledConnection> connections = new ArrayDeque<>();
    public long keepAliveNanos = TimeUnit.MINUTES.toNanos(5);
    public int maxIdleConnections = 5;
    public boolean cleanupRunning;

    public int activeCallCount(PooledConnection connection, long now) {
        return connection.activeCalls;
    }

    // Closes and removes every connection no call is using.
    public void evictAll() {
        // The idle connections are collected under the lock but closed after it, so slow socket
        // closes do not hold up other threads waiting on the pool.
        List<PooledConnection> evicted = new ArrayList<>();
        synchronized (this) {
            long now = System.nanoTime();
            for (Iterator<PooledConnection> it = connections.iterator(); it.hasNext(); ) {
                PooledConnection connection = it.next();
                // Example: activeCalls of 0, 2 and 0 evict the first and third connections, while
                // the second stays pooled.
                if (activeCallCount(connection, now) == 0) {
                    it.remove();
                    evicted.add(connection);
                }
            }
        }
        for (PooledConnection connection : evicted) {
            NetUtils.closeSocketQuietly(connection.socket());
        }
    }
}
