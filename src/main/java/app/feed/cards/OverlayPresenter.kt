/*
 * Holds the per-overlay state for one ad. setup stores the ad data and item and builds the
 * LoadRequest, and bind attaches the view and observer. notifyState logs each state, hides and
 * resets the overlay on CLOSED or FAILED, then hands the request, state and message to the
 * observer. setup must run before notifyState, because data is lateinit.
 */
package app.feed.cards

import android.content.Context
import android.view.View
import app.crypto2.Decryptor
import app.events.Callback2
import app.logging.core.Logger2
import app.prefs3.TokenStore
import app.request.state.AdData
import app.request.state.DialogResultCode
import app.request.state.LoadRequest
import com.strings.codec.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

abstract class OverlayPresenter(context: Context) {
    companion object {
        @JvmField
        val TAG: String = Decryptor.decrypt2(byteArrayOf(), 166)
    }

    lateinit var mode: FeedItem
    var observer: Callback2<TaggedValue<LoadRequest>>? = null
    lateinit var data: LoadRequest
    lateinit var config: AdData
    private var overlayView: View? = null
    var dismissed: AtomicBoolean = AtomicBoolean(false)

    val isDismissed: Boolean get() = dismissed.get()

    abstract fun refresh()

    fun bind(view: View, observer: Callback2<TaggedValue<LoadRequest>>) {
        this.overlayView = view
        this.observer = observer
    }

    fun setup(config: AdData, mode: FeedItem) {
        this.config = config
        this.mode = mode
        // data is rebuilt on every setup call, so a reused presenter reports the latest ad id.
        this.data = LoadRequest(config.adId)
    }

    open fun reset() {
        // Nothing shown sets dismissed back to false, so isDismissed stays true after any reset.
        dismissed.set(true)
        this.observer = null
        this.overlayView = null
    }

    fun notifyState(state: DialogResultCode, message: String) {
        Logger2.LogPrinter.log(TokenStore, StringDecoder.decode(byteArrayOf(), 203),
            StringDecoder.decode(byteArrayOf(), 60) + state +
                Decryptor.decrypt2(byteArrayOf(), 203) + message)
        // Terminal states release the listener and hide the overlay
        val observer = observer
        // The local observer copy taken above keeps terminal states reaching the listener, since
        // reset() nulls the field before accept runs.
        when (state) {
            DialogResultCode.CLOSED, DialogResultCode.FAILED -> {
                overlayView?.visibility = View.GONE
                reset()
            }
            else -> {}
        }
        // For CLOSED or FAILED this fires after the view is hidden and reset has run.
        observer?.accept(TaggedValue(data, state, message))
    }
}
