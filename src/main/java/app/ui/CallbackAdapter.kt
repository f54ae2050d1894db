/*
 * Implements many unrelated listener interfaces on one object, and each callback casts the single
 * owner field to the type that callback needs. That type can be a route set, an event listener, a
 * native ad or loader, a BoundAction wrapping an audio extraction activity, or a format picker
 * fragment. Only the callbacks that match the owner given at construction can be used; the others
 * throw a ClassCastException. buildPacket concatenates fixed, random and header-derived byte
 * fields into one array and wraps it as a new instance's owner.
 */
package app.ui

import adlog.AdLog
import android.util.SparseArray
import android.view.View
import com.blankj.utilcode.util.W_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError
import com.stark.ve.audio.AudioPlayerActivity
import com.stark.ve.audio.VideoExtractAudioActivity
import com.stark.ve.format.FmtConvertOperationFragment
import crypto.RandomSource
import export.ExportListener
import flc.ast.R
import extraction.ExtractionListener
import media.MediaTaskListener
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Route
import packet.PacketHeader
import process.ProcessListener
import render.RenderListener
import stark.common.basic.media.video.VideoFormat
import status.InstallState
import transcode.TranscodeListener
import java.io.UnsupportedEncodingException

class CallbackAdapter : NativeADEventListener, NativeADUnifiedListener, MediaTaskListener, ExportListener, ProcessListener,
        ExtractionListener, EventListener.Factory, RenderListener, OnItemClickListener, TranscodeListener {

    /**
     * The owner here is an empty route set, which is what removeRoute expects.
     */
    constructor() : this(LinkedHashSet<Route>())

    @JvmField
    val owner: Any

    constructor(owner: Any) {
        this.owner = owner
    }

    companion object {
        // 按固定顺序拼接各字段，结果作为新实例的 owner
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun buildPacket(
            serialNo: String,
            timestampMs: Long,
            secBase: PacketHeader,
            lastUpdTime: Short,
            canInstall: InstallState,
        ): CallbackAdapter {
            val random = RandomSource.secureRandom
            val head = byteArrayOf(1)
            // Takes the low 8 bits of the first two characters, so serialNo needs at least two
            // characters.
            val serial = byteArrayOf(
                (serialNo[0].code and 0xFF).toByte(),
                (serialNo[1].code and 0xFF).toByte()
            )
            // Little-endian order: 0x0102 becomes 02 01 followed by six zero bytes.
            val timestamp = byteArrayOf(
                timestampMs.toByte(),
                (timestampMs shr 8).toByte(), (timestampMs shr 16).toByte(),
                (timestampMs shr 24).toByte(), (timestampMs shr 32).toByte(),
                (timestampMs shr 40).toByte(), (timestampMs shr 48).toByte(),
                (timestampMs shr 56).toByte()
            )
            val nonce = ByteArray(2)
            RandomSource.get().nextBytes(nonce)
            // Refreshed before kind, flags and data are read. data is cloned, so later header
            // changes do not alter the packet.
            secBase.refresh()
            val kind = byteArrayOf(secBase.kind)
            val flags = byteArrayOf(secBase.flags)
            val secBaseBytes = secBase.data.clone()
            // The short is written little-endian, low byte first.
            val updTime = byteArrayOf(lastUpdTime.toByte(), (lastUpdTime.toInt() shr 8).toByte())
            val salt = ByteArray(2)
            RandomSource.get().nextBytes(salt)
            val empty = ByteArray(0)
            val zero = byteArrayOf(0)
            val emptyCopy = empty.clone()
            val tail = ByteArray(4)
            RandomSource.get().nextBytes(tail)
            // The order of this array fixes the layout. The total length is 24 bytes plus
            // secBase.data.size.
            val pkt = arrayOf(head, serial, timestamp, nonce, kind, flags, secBaseBytes, updTime, salt, zero, emptyCopy, tail)
            var size = 0
            for (b in pkt) size += b.size
            var result: ByteArray? = null
            var pos = 0
            for (b in pkt) {
                // The first array is widened to the full size with zero fill, and each later array
                // is copied in at pos. For example, head gives pos 1, and serial then fills bytes
                // 1 and 2.
                if (result == null) {
                    result = b.copyOf(size)
                    pos = b.size
                } else {
                    System.arraycopy(b, 0, result, pos, b.size)
                    pos += b.size
                }
            }
            return CallbackAdapter(result!!)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun removeRoute(route: Route) {
        (owner as LinkedHashSet<Route>).remove(route)
    }

    override fun create(call: Call): EventListener {
        // Every call gets the same listener instance.
        return owner as EventListener
    }

    override fun onADClicked() {
        AdLog.i("onADClicked")
        (owner as GdtNativeAd).onClicked()
    }

    override fun onADError(adError: AdError?) {
        return
    }

    override fun onADExposed() {
        AdLog.i("onADExposed")
        val ad = owner as GdtNativeAd
        // The sparse array is filled by the helper only when an exposure callback exists.
        if (ad.exposeCallback != null) {
            val sparseArray = SparseArray<Any?>()
            com.huawei.hms.ads.c.m(60009, sparseArray, -99999987, -99999985, Void::class.java)
            ad.exposeCallback.apply(sparseArray)
        }
    }

    override fun onADLoaded(nativeADDataList: MutableList<NativeUnifiedADData?>?) {
        AdLog.i(
            "onADLoaded native list = " + nativeADDataList + " list.size = " + (if (nativeADDataList != null) nativeADDataList.size else 0)
        )
        val loader = owner as GdtNativeLoader
        // Nothing is delivered if either the callback or the list is null. Null entries in the
        // list are still wrapped.
        if (loader.loadCallback != null && nativeADDataList != null) {
            val sparseArray = SparseArray<Any?>()
            val arrayList = ArrayList<GdtNativeAd>(nativeADDataList.size)
            val it = nativeADDataList.iterator()
            while (it.hasNext()) {
                val nativeUnifiedADData = it.next()
                val nativeAd = GdtNativeAd()
                nativeAd.exposed = false
                // Each wrapper starts unexposed and gets a BoundAction of kind 5 pointing back at
                // itself.
                nativeAd.eventAction = BoundAction(nativeAd, 5)
                nativeAd.adData = nativeUnifiedADData
                arrayList.add(nativeAd)
            }
            sparseArray.put(50015, arrayList)
            sparseArray.put(-99999987, 60000)
            sparseArray.put(-99999985, null)
            loader.loadCallback.apply(sparseArray)
        }
    }

    override fun onADStatusChanged() {
        return
    }

    override fun onFailure() {
        // Dismisses the progress dialog, then passes the failure text to W_2.d.
        val action = owner as BoundAction
        (action.target as VideoExtractAudioActivity).dismissDialog()
        W_2.d((action.target as VideoExtractAudioActivity).getString(R.string.extract_audio_failed))
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fragment = owner as FmtConvertOperationFragment
        // The adapter is redrawn only when the selection actually changes. The format is still
        // re-read and the view updated even when the same position is tapped.
        if (fragment.mFormatAdapter.selectedPosition != position) {
            val videoFormatAdapter = fragment.mFormatAdapter
            videoFormatAdapter.selectedPosition = position
            videoFormatAdapter.notifyDataSetChanged()
        }
        fragment.mSelVideoFormat = fragment.mFormatAdapter.getItem(position) as VideoFormat?
        fragment.updateSelFormatView(fragment.mSelVideoFormat)
    }

    override fun onNoAD(adError: AdError?) {
        AdLog.i("onNoAD adError = " + adError)
        GdtNativeLoader.notifyError(owner as GdtNativeLoader, adError)
    }

    override fun onProgress(progress: Int) {
        val activity = (owner as BoundAction).target as VideoExtractAudioActivity
        // The progress is shown as a percentage; for example, 42 becomes "42%".
        activity.showDialog(activity.getString(R.string.extract_audio_progress, "$progress%"))
    }

    override fun onSuccess(path: String?) {
        val action = owner as BoundAction
        // When a result is requested, the player starts with request code 1 and the activity stays
        // open. Otherwise the player starts and the activity finishes.
        if ((action.target as VideoExtractAudioActivity).hasReqRet) {
            AudioPlayerActivity.startForRet(action.target as VideoExtractAudioActivity, path, 1)
        } else {
            AudioPlayerActivity.start(action.target as VideoExtractAudioActivity, path)
            (action.target as VideoExtractAudioActivity).finish()
        }
    }
}
