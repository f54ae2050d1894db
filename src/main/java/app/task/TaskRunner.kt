/*
 * Runs one of many deferred jobs selected by type, casting target and payload to the types that
 * branch expects. The branches cover SDK init, bitmap texture upload, listener and callable
 * completion, a payment guard, breakpoint download, soft input mode, interstitial display,
 * JavaScript evaluation, mediation init, ad view binding, and, by default, an HTTP/2 frame read
 * loop. The read loop passes this runner to each nextFrame call. applySettings merges a peer
 * SETTINGS frame into the H2Connection held in target. It then widens or shrinks every stream's
 * send window by the change in initial window size, and queues a NamedTask with code 11 on the
 * shared listener executor.
 */
package app.task

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import android.webkit.WebView
import app.breakpoint.AdListener
import app.download.AdSlot
import async.CompletionListener
import async.CompletionNotifier
import async.PendingResult
import async.ResultHolder
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig
import com.kwad.sdk.api.KsVideoPlayConfig
import config.RuntimeConfig
import filter.ImageTextureFilter
import glutil.TextureLoader
import http2.H2Connection
import http2.H2Reader
import http2.H2Stream
import interstitial.KsInterstitialLoader
import netutil.NetUtils
import pay.PayResultCallback
import pay.PaySession
import reporting.EventRecorder
import reporting.ResultTexts
import settings.SettingsFrame
import text.StringJoin
import webjs.JsValueCallback
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.ThreadPoolExecutor

class TaskRunner(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {

    /**
     * Reorders its arguments into the primary constructor. flag is ignored.
     */
    constructor(payload: Any?, target: Any?, type: Int, flag: Boolean) : this(type, target, payload)

    // 应用对端设置，并按初始窗口的差值通知各个流
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    fun applySettings(settings: SettingsFrame) {
        var index = 0
        var streamsToNotify: Array<H2Stream>? = null
        var delta = 0L
        val connection = target as H2Connection
        // Merging and acknowledging both happen while the writer lock is held, so no other frame
        // is written between the merge and the ack.
        synchronized(connection.writer) {
            synchronized(connection) {
                val priorWindowSize = connection.peerSettings.initialWindowSize()
                val peerSettings = connection.peerSettings
                // Only ids 0 to 9 are considered. Bit id of setMask marks a value as present, so a
                // mask of 0b10000 updates only id 4.
                for (id in 0 until 10) {
                    if (((1 shl id) and settings.setMask) != 0) {
                        peerSettings.set(id, settings.values[id])
                    }
                }
                val peerWindowSize = connection.peerSettings.initialWindowSize()
                // Example: a prior size of 65535 and a new size of 131071 give a delta of 65536
                // for every stream. A result of -1 is treated as no change.
                if (peerWindowSize != -1 && peerWindowSize != priorWindowSize) {
                    delta = (peerWindowSize - priorWindowSize).toLong()
                    if (!connection.streams.isEmpty()) {
                        // Streams are copied while locked, so they can be adjusted after the
                        // connection lock is released.
                        streamsToNotify = connection.streams.values.toTypedArray()
                    }
                } else {
                    delta = 0L
                }
            }
            try {
                connection.writer.applyAndAckSettings(connection.peerSettings)
            } catch (e: IOException) {
                // A failed ack closes the whole connection.
                connection.close(2, 2, e)
            }
        }
        val streams = streamsToNotify
        if (streams != null) {
            while (index < streams.size) {
                val stream = streams[index]
                synchronized(stream) {
                    stream.writeWindowBytes += delta
                    // Only a positive delta wakes waiting writers, because a shrink gives them no
                    // new room to send.
                    if (delta > 0L) {
                        (stream as Object).notifyAll()
                    }
                    index++
                }
            }
        }
        val executor: ThreadPoolExecutor = H2Connection.listenerExecutor
        val name = StringJoin.concat(StringBuilder("OkHttp "), connection.connectionName, " settings")
        executor.execute(NamedTask(name, this, 11, false))
    }

    override fun run() {
        when (type) {
            0 -> {
                // The application context is used for init, but the original context is what gets
                // registered under this class name.
                val context = payload as Context
                val appContext = context.applicationContext
                (target as BiddingAd).init(appContext)
                ContextRegistry.register(context, TaskRunner::class.java.name)
            }

            // 宽度为奇数时先补齐为偶数宽度再加载纹理
            1 -> {
                val src = payload as Bitmap
                val renderSrc: Bitmap
                // An odd width is padded with one transparent column on the right. For example,
                // 101 pixels becomes 102.
                if (src.width % 2 == 1) {
                    val bitmap = Bitmap.createBitmap(src.width + 1, src.height, Bitmap.Config.ARGB_8888).apply {
                        setDensity(src.density)
                    }
                    Canvas(bitmap).apply {
                        drawARGB(0, 0, 0, 0)
                        drawBitmap(src, 0f, 0f, null)
                    }
                    renderSrc = bitmap
                } else {
                    renderSrc = src
                }

                (target as ImageTextureFilter).apply {
                    textureId = TextureLoader.load(renderSrc, textureId)
                    // Only the temporary padded copy is recycled, and the caller's bitmap is left
                    // alone. The recorded size is the original, unpadded width.
                    if (renderSrc !== src) {
                        renderSrc.recycle()
                    }
                    imageWidth = src.width
                    imageHeight = src.height
                    refresh()
                }
            }

            2 -> {
                val notifier = target as CompletionNotifier
                // The listener is called while holding the notifier's lock. A null listener is
                // skipped.
                synchronized(notifier.lock) {
                    (notifier.listener as CompletionListener?)?.onComplete(payload as PendingResult)
                }
            }

            3 -> {
                val holder = payload as ResultHolder
                try {
                    // An Exception is stored as it is. Any other Throwable, such as an Error, is
                    // wrapped in a RuntimeException first.
                    holder.setResult((target as Callable<*>).call())
                } catch (e: Exception) {
                    holder.setException(e)
                } catch (t: Throwable) {
                    holder.setException(RuntimeException(t))
                }
            }

            4 -> {
                val session = target as PaySession
                val state = session.state
                // A missing activity is always recorded. The session is aborted and the default
                // result delivered only when the runtime config asks for it.
                if (!state.activityCreated) {
                    EventRecorder.record(state, "biz", "ErrActNotCreated", "")
                    if (RuntimeConfig.getInstance().abortOnMissingActivity) {
                        session.state.aborted = true
                        val result = ResultTexts.defaultResult()
                        (payload as PayResultCallback).onResult(result)
                    }
                }
            }

            5 -> {
                val job = payload as AdSlot
                job.listener.downloadFromBreakpoint(job, target as AdListener)
            }

            6 -> try {
                val window = (payload as Activity).window
                // target carries the soft input mode flags. Failures are ignored.
                window?.setSoftInputMode(target as Int)
            } catch (ignored: Exception) {
                // 设置失败时忽略
            }

            7 -> {
                val ad = target as KsInterstitialLoader
                val act = payload as Activity
                // Nothing is shown when no ad is loaded. Sound is enabled unless the loader
                // reports muted.
                if (ad.interstitialAd != null) {
                    val config = KsVideoPlayConfig.Builder()
                        .videoSoundEnable(!ad.isMuted())
                        .build()
                    ad.interstitialAd.showInterstitialAd(act, config)
                }
            }

            8 -> {
                val js = target as String
                (payload as WebView).evaluateJavascript(js, JsValueCallback())
            }

            9 -> {
                val info = payload as MediationInitConfig
                (target as MediationInitializer).initialize(info)
            }

            10 -> {
                val cacheView = payload as ViewGroup?
                if ((target as AdViewBinder).adData != null && cacheView != null) {
                    cacheView.removeAllViews()
                    val ctx = cacheView.context
                    val activity = if (ctx is Activity) ctx else null
                    val contentView = activity?.findViewById<ViewGroup>(android.R.id.content)
                    // An attached view, or one without an activity context, is bound in place. If
                    // the content view is missing, the detached view is bound directly.
                    if (cacheView.parent != null || activity == null) {
                        target.bind(cacheView)
                    } else {
                        // 未挂载时临时以透明方式挂到 content view 上，处理完再移除
                        if (contentView != null) {
                            cacheView.alpha = 0f
                            contentView.addView(cacheView)
                        }
                        target.bind(cacheView)
                        if (contentView != null) {
                            contentView.removeView(cacheView)
                            cacheView.alpha = 1f
                        }
                    }
                }
            }

            // 循环读取 HTTP/2 帧直到结束，然后关闭连接与读取器
            else -> {
                // The first frame must be the SETTINGS preface, requested by passing true. After
                // that, frames are read until nextFrame returns false.
                val conn = target as H2Connection
                val reader = payload as H2Reader
                try {
                    if (!reader.nextFrame(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    while (reader.nextFrame(false, this)) {
                    }
                } catch (e: IOException) {
                    conn.close(2, 2, e)
                    NetUtils.closeQuietly(reader)
                    return
                } catch (t: Throwable) {
                    conn.close(3, 3, null)
                    NetUtils.closeQuietly(reader)
                    throw t
                }
                conn.close(1, 6, null)
                NetUtils.closeQuietly(reader)
            }
        }
    }
}
