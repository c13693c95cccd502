/*
 * Routes ad loads to the AdConfigProvider resolved from ServiceLocator. bindLifecycle creates a
 * fresh LifecycleBinder whose resume callback calls dispatch, and dispatch forwards the arguments
 * to the provider's loadAd.
 */
package app.ads.config

import androidx.lifecycle.Lifecycle
import app.locator.ServiceLocator
import com.s.j.StringDecoder

/**
 * Lifecycle loader — binds ad loading to the host activity lifecycle.
 */
object LifecycleBridge {

    val fallbackName: String = StringDecoder.decode(byteArrayOf(), 0x01)
    val primaryTag: String = StringDecoder.decode(byteArrayOf(), 0xc5)
    private val userToken: String = StringDecoder.decode(byteArrayOf(), 0x34)
    private val APP_NAME_KEY = StringDecoder.decode(byteArrayOf(), 0x1b)
    /**
     * The property initializers below read controller, so this lookup runs when the object is
     * first initialized rather than on the first dispatch.
     */
    private val lazyController = lazy { ServiceLocator.getInstance(AdConfigProvider::class.java) }
    val controller: AdConfigProvider? get() = lazyController.value

    // Read once when the object is initialized; only appVersion is exposed.
    private val placement: String = controller?.placement ?: ""
    val appVersion: String = controller?.appVersion ?: ""
    private val appName: String = controller?.appName ?: ""
    private val adUnitId: String = controller?.adUnitId ?: ""

    fun bindLifecycle(lifecycle: Lifecycle, slotTag: String, source: String, activity: ActivityProvider?, adCount: Int, listener: AdLoadListener) {
        LifecycleBinder().bind(lifecycle, slotTag, source, activity, adCount, listener)
    }

    fun dispatch(slotTag: String, source: String, activity: ActivityProvider?, adCount: Int, listener: AdLoadListener) {
        // Skips the load when the provider is null, and also when the activity is null, because
        // the Elvis return exits before loadAd is called.
        controller?.loadAd(slotTag, source, activity ?: return, adCount, listener)
    }
}
