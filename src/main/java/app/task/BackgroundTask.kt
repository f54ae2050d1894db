/*
 * Runs one of several small deferred jobs, chosen by the integer kind, and casts the shared target
 * field to whatever type that kind expects. Kinds 0 to 2 act on an ad, an activity reference or a
 * view. Kind 3 reports network availability and then schedules the task scheduler, and kind 4 tags
 * a crash JSON and uploads it. Kind 5 is a connection pool cleanup loop, kind 6 runs a sync
 * worker, and every other kind sends an HTTP/2 ping. The target must match the kind, or run throws
 * a ClassCastException.
 */
package app.task

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.bytedance.sdk.component.utils.pl
import connpool.ConnectionStore
import connpool.PooledConnection
import crashenv.CrashEnv
import env.EnvProvider
import http2.H2Connection
import logging.ErrorLog
import netutil.NetUtils
import org.json.JSONException
import org.json.JSONObject
import page.ActivityRef
import reporting.CrashUploader
import scheduling.TaskScheduler
import status.NetworkStatusReporter
import text.StringJoin
import worker.SyncWorker

class BackgroundTask : Runnable {
    /**
     * Selects the branch taken in run. It is fixed at construction.
     */
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    // 两参：设置 target
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    // 无参：默认 kind=3
    constructor() {
        this.kind = 3
    }

    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    override fun run() {
        when (kind) {
            0 -> (target as BiddingAd).run {
                gdtAd.sendWinNotification(cpm.toInt())
            }

            1 -> (target as ActivityRef).run { activity.finish() }
            2 -> (target as View).isEnabled = true
            3 -> {
                val context = target as Context
                try {
                    val reporter = NetworkStatusReporter()
                    reporter.context = context
                    var available = false
                    try {
                        // available stays false when there is no manager, no active network, or
                        // the lookup throws.
                        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                        if (manager != null) {
                            val info = manager.activeNetworkInfo
                            if (info != null && info.isAvailable) {
                                available = true
                            }
                        }
                    } catch (e: Exception) {
                        // 读取失败时按网络不可用处理
                    }
                    reporter.report(available)
                } catch (t: Throwable) {
                    // If reporting throws, CrashEnv.appContext is read. When that read also
                    // throws, scheduling still happens before the rethrow. Otherwise the original
                    // throwable is dropped and scheduling runs below.
                    try {
                        val ignored = CrashEnv.appContext
                    } catch (t1: Throwable) {
                        TaskScheduler.from(EnvProvider.current()).schedule()
                        throw t1
                    }
                }
                TaskScheduler.from(EnvProvider.current()).schedule()
            }

            4 -> (target as JSONObject).run {
                CrashEnv.crashMonitor.prepareUpload()
                // A JSON failure is only logged, and the upload still proceeds without the scene
                // tag.
                try {
                    put("upload_scene", "direct")
                } catch (e: JSONException) {
                    pl.xj(e)
                }

                CrashUploader.upload("https://apmplus.volces.com/apm/collect/crash", toString(), true)
            }

            // Each pass either evicts one idle connection and loops at once, or waits. The loop
            // returns only when the pool holds no connections.
            5 -> while (true) {
                val pool = target as ConnectionStore
                val now = System.nanoTime()
                var longestIdleConnection: PooledConnection? = null
                var evicted = false
                // The lock yields nanoseconds to wait: 0 after an eviction, or -1 to stop.
                val idleDurationNs = synchronized(pool) {
                    var longestIdle = Long.MIN_VALUE
                    var idleCount = 0

                    var inUseCount = 0
                    for (connection in pool.connections) {
                        // Connections with active calls count as in use and are never eviction
                        // candidates.
                        if (pool.activeCallCount(connection, now) > 0) {
                            inUseCount++
                            continue
                        }
                        idleCount++

                        val idleNs = now - connection.idleAtNanos
                        if (idleNs > longestIdle) {
                            longestIdle = idleNs
                            longestIdleConnection = connection
                        }
                    }

                    val keepAlive = pool.keepAliveNanos
                    // Example: keep-alive 300 s, longest idle 100 s, idle count within the limit
                    // gives a wait of 200 s. An idle time of 300 s or more, or too many idle
                    // connections, evicts the longest idle one.
                    if (longestIdle < keepAlive && idleCount <= pool.maxIdleConnections) {
                        if (idleCount > 0) {
                            return@synchronized (keepAlive - longestIdle)
                        } else if (inUseCount > 0) {
                            return@synchronized keepAlive
                        } else {
                            // Marks cleanup as stopped before returning -1, so the loop exits.
                            pool.cleanupRunning = false
                            return@synchronized -1L
                        }
                    }
                    pool.connections.remove(longestIdleConnection!!)
                    evicted = true
                    0L
                }

                // 被移除的连接在锁外关闭
                if (evicted) {
                    // The socket is closed after the pool monitor is released, so a slow close
                    // does not block other users of the pool.
                    NetUtils.closeSocketQuietly(longestIdleConnection!!.socket())
                }

                if (idleDurationNs == -1L) return
                try {
                    val waitPool = target as ConnectionStore
                    // The wait is split for Object.wait. For example, 1,500,000 ns becomes 1 ms
                    // plus 500,000 ns, which keeps nanos in the range 0 to 999,999.
                    val waitMillis = idleDurationNs / 1000000L
                    synchronized(waitPool) {
                        val waitNanos = (idleDurationNs - 1000000L * waitMillis).toInt()
                        if (waitMillis > 0L || waitNanos > 0) {
                            (waitPool as Object).wait(waitMillis, waitNanos)
                        }
                    }
                } catch (e: InterruptedException) {
                    (target as ConnectionStore).evictAll()
                }
            }

            6 -> try {
                SyncWorker.execute(target as SyncWorker)
            } catch (e: Exception) {
                // Sync failures are logged and do not escape run.
                ErrorLog.log(e)
            }

            else -> {
                // The thread is renamed to "OkHttp <name> ping" only for the write. The finally
                // block restores the old name even if writePing throws.
                val connection = target as H2Connection
                val name: String = StringJoin.concat(
                    StringBuilder("OkHttp "),
                    connection.connectionName,
                    " ping"
                )
                val currentThread = Thread.currentThread()
                val oldName = currentThread.name
                currentThread.name = name
                try {
                    connection.writePing(false, 0, 0)
                } finally {
                    currentThread.name = oldName
                }
            }
        }
    }
}
