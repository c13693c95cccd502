/*
 * Acts as an AdManager2.ADParamCallback that turns ad slot callbacks into log lines written
 * through Logger2.LogPrinter with TokenStore. onStatusChanged is the busiest path: it builds a
 * summary from describeRequest, levelName and describeExtras, then logs it. It also passes clicks
 * to recordStats, and on a request status it may add an AdInfo2 entry to EntryRegistry. Clicks and
 * open failures get log lines of their own. The class keeps no state of its own, and one shared
 * instance is created lazily through the companion object.
 */
package app.ads.nativead.view

import ad.base.AdConfigHolder
import ad.base.AdManager2
import ad.base.AdSlot2
import ad.base.ReportData
import app.logging.core.Logger2
import app.logging.events.DelegatingLogger
import ad.loader.EntryRegistry
import app.ads.config2.TokenStore
import app.request.state.AdData
import app.request.state.AdInfo2
import app.crypto2.Decryptor
import com.strings.decode.StringDecoder
import java.util.Locale

class RequestLogger : AdManager2.ADParamCallback {

    /**
     * Builds one text from the slot's id, type, suffix, lowercased display name, position and
     * sequence, each placed behind a label text. A null slot yields a fixed text instead.
     * Lowercasing uses the device's default locale.
     */
    private fun describeRequest(o: AdSlot2?): String {
        val builder1 = if (o == null) Decryptor.decrypt2(byteArrayOf(), 3) else {
            StringBuilder()
                .append(Decryptor.decrypt2(byteArrayOf(), 112)).append(o.slotId)
                .append(Decryptor.decrypt2(byteArrayOf(), 40)).append(o.type)
                .append(StringDecoder.decode(byteArrayOf(), 252)).append(o.suffix)
                .append(Decryptor.decrypt2(byteArrayOf(), 124)).append(o.displayName.lowercase(Locale.getDefault()))
                .append(Decryptor.decrypt2(byteArrayOf(), 205)).append(o.position)
                .append(Decryptor.decrypt2(byteArrayOf(), 201)).append(o.sequence)
        }
        return builder1.toString()
    }

    /**
     * Maps a status code to a label and always appends the raw code in brackets, so an unknown
     * code such as 99 gives "[99]" with an empty label. TYPE_FAIL and TYPE_ERROR use the same
     * Decryptor.decrypt2 call, so the bracketed code is what tells them apart.
     */
    private fun levelName(i: Int): String {
        val name: String = when (i) {
            AdSlot2.TYPE_LOAD -> StringDecoder.decode(byteArrayOf(), 124)
            AdSlot2.TYPE_SHOW -> StringDecoder.decode(byteArrayOf(), 90)
            AdSlot2.TYPE_REQUEST -> StringDecoder.decode(byteArrayOf(), 211)
            AdSlot2.TYPE_FAIL -> Decryptor.decrypt2(byteArrayOf(), 103)
            AdSlot2.TYPE_CLICK -> StringDecoder.decode(byteArrayOf(), 44)
            AdSlot2.TYPE_CLOSE -> StringDecoder.decode(byteArrayOf(), 74)
            AdSlot2.TYPE_ERROR -> Decryptor.decrypt2(byteArrayOf(), 103)
            AdSlot2.TYPE_SKIP -> StringDecoder.decode(byteArrayOf(), 155)
            else -> ""
        }
        return "$name[$i]"
    }

    // Forwards the click parameters of both platforms to the event logger.
    private fun recordStats(o: AdSlot2?, i: Int) {
        // Only click statuses that come with a non-null slot are forwarded; every other
        // combination does nothing.
        if (o != null && AdSlot2.TYPE_CLICK == i) {
            DelegatingLogger.getInstance().logEvent(
                "${StringDecoder.decode(byteArrayOf(), 133)}${o.adId}${Decryptor.decrypt2(byteArrayOf(), 113)}",
                o.paramsFor(AdSlot2.AdPlatform.PRIMARY)
            )
            DelegatingLogger.getInstance().logEvent(
                "${StringDecoder.decode(byteArrayOf(), 134)}${o.adId}${Decryptor.decrypt2(byteArrayOf(), 28)}",
                o.paramsFor(AdSlot2.AdPlatform.SECONDARY)
            )
        }
    }

    /**
     * Returns an empty string unless the status is TYPE_SHOW and the slot carries report data.
     * Otherwise it wraps the non-empty fields among appId, eventType, userId and payload between
     * an opening and a closing label, and fields that are null or empty are left out entirely.
     */
    private fun describeExtras(o: AdSlot2?, i: Int): String {
        if (i != AdSlot2.TYPE_SHOW) return ""
        val report = o?.reportData ?: return ""
        return StringBuilder().apply {
            append(Decryptor.decrypt2(byteArrayOf(), 148))
            if (!report.appId.isNullOrEmpty()) {
                append(StringDecoder.decode(byteArrayOf(), 120))
                append(report.appId)
                append(Decryptor.decrypt2(byteArrayOf(), 180))
            }
            if (!report.eventType.isNullOrEmpty()) {
                append(StringDecoder.decode(byteArrayOf(), 31))
                append(report.eventType)
                append(Decryptor.decrypt2(byteArrayOf(), 187))
            }
            if (!report.userId.isNullOrEmpty()) {
                append(Decryptor.decrypt2(byteArrayOf(), 224))
                append(report.userId)
                append(Decryptor.decrypt2(byteArrayOf(), 62))
            }
            if (!report.payload.isNullOrEmpty()) {
                append(StringDecoder.decode(byteArrayOf(), 190))
                append(report.payload)
            }
            append(Decryptor.decrypt2(byteArrayOf(), 52))
        }.toString()
    }

    /**
     * Logs only the slot description; the click parameters reach the event logger separately
     * through onStatusChanged and recordStats.
     */
    override fun onClicked2(o: AdSlot2?) {
        Logger2.LogPrinter.log(
            TokenStore, StringDecoder.decode(byteArrayOf(), 64),
            "${Decryptor.decrypt2(byteArrayOf(), 98)}${describeRequest(o)}"
        )
    }

    /**
     * Native loads produce no log line here.
     */
    override fun onNativeLoaded2(o: AdSlot2?) {}

    override fun onOpenFail(o: AdSlot2?, config: AdConfigHolder?, report: ReportData?) {
        // Compares against AdConfigHolder.getResults by equality. A match logs only the slot
        // description, while any other config, including null, also logs the report as JSON, which
        // the template renders as "null" when report is null.
        if (config == AdConfigHolder.getResults) {
            Logger2.LogPrinter.log(
                TokenStore, Decryptor.decrypt2(byteArrayOf(), 170),
                "${Decryptor.decrypt2(byteArrayOf(), 157)}${describeRequest(o)}"
            )
        } else {
            Logger2.LogPrinter.log(
                TokenStore, Decryptor.decrypt2(byteArrayOf(), 107),
                "${Decryptor.decrypt2(byteArrayOf(), 16)}${describeRequest(o)}${StringDecoder.decode(byteArrayOf(), 57)}${report?.toJson()}"
            )
        }
    }

    override fun onStatusChanged(o: AdSlot2?, i: Int) {
        // describeExtras is empty for every status other than show, so in those cases the summary
        // ends with a trailing space.
        val summary = "${describeRequest(o)} ${levelName(i)} ${describeExtras(o, i)}"
        Logger2.LogPrinter.log(
            TokenStore, StringDecoder.decode(byteArrayOf(), 31),
            "${StringDecoder.decode(byteArrayOf(), 15)}$summary"
        )
        recordStats(o, i)

        // Copied into locals so the null checks below smart-cast them to non-null values.
        val requestId = o?.slotId
        val suffix = o?.suffix
        val type = o?.type

        // Registers a pending entry for the request when the registry knows its suffix.
        if (i == AdSlot2.TYPE_REQUEST && o != null && requestId != null && suffix != null && type != null) {
            // Slots whose suffix the registry does not know are skipped, so nothing is added for
            // them.
            if (EntryRegistry.getInstance().hasSuffix(suffix)) {
                val position = o.position
                val sequence = o.sequence
                val info = AdInfo2(position, AdData(requestId, type, suffix))
                info.setSequence(sequence)
                // Hands AdInfo2 a lambda that reads o.isReady(), and this is set up before the
                // entry is added to the registry.
                info.checkPending { o.isReady() }
                EntryRegistry.getInstance().addEntry(info)
            }
        }
    }

    companion object {
        val instance: RequestLogger
            get() = instanceLazy.value

        /**
         * Uses lazy with its default synchronized mode, so the first access from any thread
         * creates the single instance.
         */
        private val instanceLazy: Lazy<RequestLogger> = lazy { RequestLogger() }

        @JvmField
        val logTag: String = StringDecoder.decode(byteArrayOf(), 133)
    }
}
