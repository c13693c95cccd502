/*
 * Runs a load session for one request and its ad data, and forwards each state change to an
 * optional callback. load() schedules a timeout and then hands the session to the shared
 * dispatcher's queue. On LOADED the session takes a cached ad from AdCache when it has no owner
 * yet. It then sends the LOADED result through the callback. The terminal states close the
 * session.
 */
package app.ads.delivery

import ad.loader.ConfigStore
import ad.logging.Loggers
import ads.session.BaseAdSession
import app.ads.cache.AdDispatcher
import app.ads.nativead.view.CacheWorker
import app.crypto2.Decryptor
import app.events.Callback2
import app.feed.cards.TaggedValue
import app.request.state.AdData
import app.request.state.LoadRequest
import com.strings.codec.StringDecoder

class AdInstance(
    private val loadRequest: LoadRequest,
    private val adData: AdData,
    private val callback: Callback2<TaggedValue<LoadRequest>>? = null
) : BaseAdSession(loadRequest, adData) {

    private val tag = Decryptor.decrypt2(byteArrayOf(), 50)+ adData.adName+ "]"

    override fun load() {
        // A request timestamp of 0 means none was set, so the configured default for this ad is
        // used instead.
        val timeout = request.timestamp.takeIf { it != 0L } ?: ConfigStore.getInstance().getDefaultTimeout(ad)
        scheduleDelayed(timeout)
        AdDispatcher.instance.remove(this)
    }


    // Attaches a cached ad when none is set yet and reports the outcome.
    private fun prepareAdData() {
        var success = true
        var message = ""
        if (owner == null) {
            val cached = AdCache.getInstance().createEntry(adData)
            // With no cached entry the session stays unattached, and the failure text goes into
            // the log line and the callback.
            if (cached == null) {
                message = StringDecoder.decode(byteArrayOf(),228) + adData.adName + "]"
                success = false
            } else {
                attach(cached)
            }
        }
        Loggers.printer.info(tag, StringDecoder.decode(byteArrayOf(),6) + success + Decryptor.decrypt2(byteArrayOf(), 72) + message)
        // The callback fires only when LOADED has a delegate and a callback was given.
        CacheWorker.LOADED.delegate?.let { TaggedValue(request, it, message) }?.let { callback?.accept(it) }
    }

    override fun close() = super.close()
    override val ad get() = adData
    override fun getPriority() = Int.MIN_VALUE
    override fun getMaxAttempts() = request.status
    override val request get() = loadRequest
    override fun getTimeoutMillis() = request.loadCount

    override fun applyState(state: CacheWorker, message: String) {
        when (state) {
            // The early return skips the shared callback below, since prepareAdData has already
            // sent the LOADED result.
            CacheWorker.LOADED -> { prepareAdData(); cancelJob(); return }
            // These states close the session but still fall through to the callback below.
            CacheWorker.FINISHED, CacheWorker.ERROR, CacheWorker.REJECTED, CacheWorker.DISMISSED -> close()
            else -> {}
        }
        state.delegate?.let { TaggedValue(request, it, message) }?.let { callback?.accept(it) }
    }
}
