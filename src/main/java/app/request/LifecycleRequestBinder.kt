/*
 * Connects a NativeAdController to the screen that hosts this presenter. bind gets the
 * controller's request and a loader, sets them up through the inherited presenter and mutes the
 * controller. It also registers this object as a lifecycle observer and its listener with the ad
 * cache. Ad events reaching the listener are forwarded as state notifications, and destruction of
 * the lifecycle owner sends one dismiss. reset removes the observer, then closes and drops the
 * stored controller.
 */
package app.request

import ad.base.AdCacheManager
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.ads.config2.TokenStore
import app.ads.nativead.view.AdEvent
import app.ads.nativead.view.NativeAdController
import app.activity.ActivityResolver
import app.feed.cards.OverlayPresenter
import app.logging.core.LogPrinter
import app.ordinals.third.ConnectionStateLogger
import app.prefs3.TokenStore as PrefsTokenStore
import app.request.state.DialogResultCode
import app.crypto2.StringDecoder as CryptoStringDecoder
import com.s.j.StringDecoder

class LifecycleRequestBinder(val context: Context) : OverlayPresenter(context), LifecycleObserver {
    companion object {
        @JvmField
        val decodedValue: String = CryptoStringDecoder.decrypt2(byteArrayOf(), 90)
    }


    /**
     * Assigned only after every step of bind has succeeded, and cleared by reset.
     */
    private var request: NativeAdController? = null




    /** Forward the refresh to the bound request */
    override fun refresh() {
        val request = request
        request?.isEnabled
    }


    /** Lifecycle object */
    private val lifecycleOwner get(): LifecycleOwner? {
        // Computed again on every access. It is null when the context has no FragmentActivity
        // behind it, and then no observer is added or removed.
        return ActivityResolver.findLifecycleOwner(context)
    }


    /** Carry out native advertising requests */
    fun bind (request2: NativeAdController) : Boolean {
        // An exception from any step is printed and reported as false, and the stored request is
        // left as it was. Steps that already ran, such as muting, stay in effect.
        return try {
            val request = request2.getAdRequest()

            val listener = ListenerCallback(request.getAdId())
            val loader   = request2.createLoader(context, request.getAdId(), lifecycleOwner, listener)
            setup(request, loader)
            request2.setMuted(true)


            lifecycleOwner?.lifecycle?.addObserver(this)
            AdCacheManager.getDefault().bindListenerById(request2.getRequest(), listener)
            this.request = request2
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /** Dismiss once the lifecycle owner is destroyed */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy () {
        LogPrinter.log(TokenStore, CryptoStringDecoder.decrypt2(byteArrayOf(), 147), CryptoStringDecoder.decrypt2(byteArrayOf(), 208))
        // compareAndSet on the inherited dismissed flag sends the dismiss only if nothing has set
        // that flag earlier, so repeated or competing dismissals notify once.
        if (dismissed.compareAndSet(false, true)) {
            notifyState(DialogResultCode.DISMISS, "")
        }
    }


    /** reset resource */
    override fun reset () {
        lifecycleOwner?.lifecycle?.removeObserver(this)
        request?.close()
        request = null
    }




    /** Advertising request status callback */
    inner class ListenerCallback(advertiserId: String) : ConnectionStateLogger(advertiserId)
    {
        override fun applyState (event: AdEvent, advertiserId: String) {
            super.applyState(event, advertiserId)
            LogPrinter.log(PrefsTokenStore, StringDecoder.decode(byteArrayOf(), 231), CryptoStringDecoder.decrypt2(byteArrayOf(), 225) + event + StringDecoder.decode(byteArrayOf(), 118) + advertiserId)
            // Events without a delegate produce no state notification.
            event.delegate?.let {
                // Forward the result code as the state
                notifyState(it, advertiserId)
            }
        }
    }
}
