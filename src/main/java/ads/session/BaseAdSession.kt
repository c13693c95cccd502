/*
 * Holds a load request and its ad data as a loader session, and leaves priority, attempt limit,
 * timeout and loading to subclasses. The attached controller is kept in a private field. Failures
 * are forwarded to transition, and close only cancels the job.
 */
package ads.session

import app.ads.nativead.view.CacheWorker
import app.ads.nativead.view.NativeAdController
import app.crypto2.Decryptor
import app.logging.core.LogPrinter
import app.ordinals.third.ConnectionStateLogger
import app.request.state.AdData
import app.request.state.LoadRequest
import app.sync.batch.WebViewHelper
import com.s.j.StringDecoder

abstract class BaseAdSession(open val request: LoadRequest, open val ad: AdData) : ConnectionStateLogger(ad.unitId), AdLoader {

    private var owner: NativeAdController? = null

    override fun getOwner(): NativeAdController? = owner

    override fun close() {
        cancelJob()
    }

    override fun getAdData(): AdData = ad

    abstract override fun getPriority(): Int

    abstract override fun getMaxAttempts(): Int

    abstract override fun getTimeoutMillis(): Int

    abstract override fun load()

    override fun reportFailure(event: CacheWorker, message: String) {
        transition(event, message)
    }

    override fun attach(owner: NativeAdController?) {
        LogPrinter.debug(Decryptor.decrypt2(byteArrayOf(), 148), Decryptor.decrypt2(byteArrayOf(), 106) + owner?.slotId)
        // The field is set before the null check, so attaching null clears any earlier owner.
        // Headers are applied only when a controller is given.
        this.owner = owner
        if (owner != null) {
            WebViewHelper.applyExtraHeaders(owner.getRequest(), request)
        }
    }

    companion object {
        @JvmField
        val TAG2: String = Decryptor.decrypt2(byteArrayOf(), 238)
    }
}
