/*
 * Receives ad lifecycle callbacks from the cache manager and turns each into an event or a
 * transition on the inherited state machine. Most callbacks first log a line carrying this
 * instance's tag and the elapsed milliseconds. Play, show, finish, dismiss, click and error
 * callbacks go through sendEvent. setStatus, setMessage and onDelayElapsed call transition with a
 * message instead. Error callbacks send nothing while a retry is under way.
 */
package app.ordinals.third

import ad.base.AdCacheManager
import ad.base.AdSlot2
import ad.base.ReportData
import app.ads.config2.TokenStore
import app.ads.nativead.view.AdEvent
import app.crypto2.Decryptor
import app.logging.core.log
import com.s.j.StringDecoder

open class ConnectionStateLogger(private val name: String) : MainThreadStateMachine(), AdCacheManager.AdStateListener {

    // Logs the call and moves to the status state with the given message.
    fun setStatus(message: String = StringDecoder.decode(byteArrayOf(), 233)) {
        TokenStore.log(logTag, "${StringDecoder.decode(byteArrayOf(), 27)}${getElapsedMillis()}${StringDecoder.decode(byteArrayOf(), 119)}")
        transition(AdEvent.STATUS, message)
    }

    override fun onPlay(ad: AdSlot2) {
        TokenStore.log(logTag, "${StringDecoder.decode(byteArrayOf(), 59)}${getElapsedMillis()}${StringDecoder.decode(byteArrayOf(), 91)}")
        sendEvent(AdEvent.PLAY)
    }

    override fun onShow(ad: AdSlot2) {
        TokenStore.log(logTag, "${Decryptor.decrypt(byteArrayOf(), 194)}${getElapsedMillis()}${Decryptor.decrypt(byteArrayOf(), 101)}")
        sendEvent(AdEvent.SHOW)
    }

    override fun onFinish(ad: AdSlot2) {
        TokenStore.log(logTag, "${Decryptor.decrypt(byteArrayOf(), 184)}${getElapsedMillis()}${StringDecoder.decode(byteArrayOf(), 183)}")
        sendEvent(AdEvent.FINISH)
    }


    // Logs the call and moves to the play state with the given message.
    fun setMessage(message: String = StringDecoder.decode(byteArrayOf(), 113)) {
        TokenStore.log(logTag, "${Decryptor.decrypt(byteArrayOf(), 13)}${getElapsedMillis()}${Decryptor.decrypt(byteArrayOf(), 93)}")
        transition(AdEvent.PLAY, message)
    }

    override fun onError(ad: AdSlot2, report: ReportData?) {
        TokenStore.log(logTag, "${Decryptor.decrypt(byteArrayOf(), 82)}${getElapsedMillis()}${Decryptor.decrypt(byteArrayOf(), 223)}${report?.toJson()}")
        // ERROR is sent only when isRetrying() is false, so a failure during a retry does not
        // reach the state machine. A null report is still logged, and shows as the text "null" in
        // the template.
        if (!isRetrying()) sendEvent(AdEvent.ERROR)
    }

    override fun onLoadFail(report: ReportData?) {
        TokenStore.log(logTag, "${StringDecoder.decode(byteArrayOf(), 60)}${getElapsedMillis()}${StringDecoder.decode(byteArrayOf(), 119)}${report?.toJson()}")
                // Uses the same retry guard as onError, so load failures and playback errors both
                // end up as ERROR.
                if (!isRetrying()) sendEvent(AdEvent.ERROR)
    }

    // The ad's view was clicked.
    fun onAdClicked() {
        // Unlike the other callbacks, a click sends its event without logging first.
        sendEvent(AdEvent.CLICK)
    }

    override fun onDismiss(ad: AdSlot2) {
        TokenStore.log(logTag, "${Decryptor.decrypt(byteArrayOf(), 135)}${getElapsedMillis()}${Decryptor.decrypt(byteArrayOf(), 137)}")
        sendEvent(AdEvent.DISMISS)
    }

    override fun onDelayElapsed() {
        TokenStore.log(logTag, "${Decryptor.decrypt(byteArrayOf(), 209)}${getElapsedMillis()}${StringDecoder.decode(byteArrayOf(), 31)}")
        // Moves to STATUS with a fixed message, where setStatus takes the message from its caller.
        transition(AdEvent.STATUS, StringDecoder.decode(byteArrayOf(), 119))
    }


    /**
     * Built once per instance from the constructor's name, so log lines from different loggers can
     * be told apart.
     */
    private val logTag = Decryptor.decrypt(byteArrayOf(), 113) + name + "]"
}
