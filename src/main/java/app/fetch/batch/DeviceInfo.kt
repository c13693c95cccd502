/*
 * Gathers device values from DeviceReporter and a signature hash, and sends device property maps
 * to analytics roughly once a day. refreshIfStale reads the last send time from KvStore and, after
 * 24 hours, launches delayedReportTask. That task logs both maps and then stores the current time
 * under the same key, so the next check measures from that send.
 */
package app.fetch.batch

import app.cache.store2.KvStore
import app.file.JsonUtils
import app.base.common.util.support.context.AppContextHolder
import app.crypto2.Decryptor
import app.cache2.AnalyticsBridge
import app.reflect2.SignatureHasher
import com.s.j.StringDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceInfo {
    /**
     * When lazyHelper or its values are null, a decoded fallback string is returned; any thrown
     * error yields a different fallback.
     */
    suspend fun joinedListFetcher() =
        try {
            DeviceReporter.lazyHelper?.getValues()?.joinToString()
                ?: StringDecoder.decode(byteArrayOf(), 3)
        } catch (e: Throwable) {
            e.printStackTrace()
            Decryptor.decrypt2(byteArrayOf(), 240)
        }

    suspend fun stringValueFetcher() =
        try {
            DeviceReporter.lazyHelper?.getValue().toString()
                ?: Decryptor.decrypt2(byteArrayOf(), 3)
        } catch (e: Throwable) {
            e.printStackTrace()
            StringDecoder.decode(byteArrayOf(), 204)
        }

    suspend fun delayedReportTask() {
        delay(1000L)
        DeviceReporter.loadPropertyMapAsync().also {

            AnalyticsBridge.log(Decryptor.decrypt2(byteArrayOf(), 210), it)
        }
        DeviceReporter.loadStringMapAsync().also {

            // Only a non-empty string map is logged, serialized to JSON under a single key.
            if (it.isNotEmpty())
                AnalyticsBridge.log(
                    Decryptor.decrypt2(byteArrayOf(), 229), hashMapOf(
                        StringDecoder.decode(byteArrayOf(), 137)
                        to JsonUtils.toJson3(it).toString()
                    )
                )
        }
        // Written after both logs, so an exception above leaves the old time and a later
        // refreshIfStale tries again.
        KvStore.putLong(Decryptor.decrypt2(byteArrayOf(), 163), System.currentTimeMillis())

    }

    suspend fun configStringFetcher(): String =
        (SignatureHasher.instance
            .getTertiaryHash(AppContextHolder.appContext, Decryptor.decrypt2(byteArrayOf(), 220))
            ?: StringDecoder.decode(byteArrayOf(), 33))

    companion object {
        // 24 × 60 × 60 × 1000 = 86,400,000 ms.
        private const val STALE_AFTER_MILLIS = 24 * 60 * 60 * 1000L

        /** Sends the device-info report again when the last one is older than a day. */
        fun refreshIfStale() {
            // A stored value that is missing defaults to 0, so the first check always reports.
            val last = KvStore.getLong3(Decryptor.decrypt2(byteArrayOf(), 163), 0L)
            if (System.currentTimeMillis() - last >= STALE_AFTER_MILLIS) {
                // The report is not awaited, so this returns at once. Two calls within the
                // one-second delay both see the old time and launch two reports.
                GlobalScope.launch { DeviceInfo().delayedReportTask() }
            }
        }
    }
}
