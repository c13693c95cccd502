/*
 * Runs one ad load as a worker tied to the request's owner. The timed ad session behind checker is
 * built lazily, started by startWork, and reports each of its events back through updateState.
 * checkReady decides whether that session may be handed to the owner's dispatch, and close shuts
 * down both the worker and the session.
 */
package app.lifecycle.tracking

import app.ads.config2.TokenStore
import app.ads.nativead.view.AdEvent
import ads.session.BaseAdSession
import ads.session.TimedAdSession
import app.crypto2.Decryptor
import app.events.BiCallback
import app.events.Callback2
import app.feed.cards.TaggedValue
import app.logging.core.LogPrinter
import app.request.state.AdData
import app.request.state.LoadRequest
import com.s.j.StringDecoder

class SessionTask(
    private val config: LoadRequest,
    private val request: AdData,
    private val callback: Callback2<TaggedValue<LoadRequest>>
) : LifecycleWorker(config.owner) {

    /**
     * The session's callback routes each event it reports into updateState.
     */
    private val runnerLazy = lazy {
        TimedAdSession(config, request, object : BiCallback<AdEvent, String> {
            override fun accept(event: AdEvent, s: String) {
                this@SessionTask.updateState(event, s)
            }
        })
    }
    private val logTag = StringDecoder.decode(byteArrayOf(), 5) + request.describe() + "]"

    override val checker: BaseAdSession by runnerLazy

    override fun startWork() {
        LogPrinter.log(TokenStore, logTag, StringDecoder.decode(byteArrayOf(), 2))
        checker.load()
    }

    override fun close() {
        super.close()
        checker.close()
    }

    /**
     * A missing owner, a missing controller or a tag mismatch logs and returns false. A session in
     * error throws instead of returning false.
     */
    override fun checkReady(): Boolean {
        LogPrinter.log(TokenStore, logTag, Decryptor.decrypt2(byteArrayOf(), 146))
        val controller = checker.owner
        if (controller == null) {
            LogPrinter.log(TokenStore, logTag, Decryptor.decrypt2(byteArrayOf(), 130))
            return false
        }
        val listener = tracker.getController()
        if (listener == null) {
            LogPrinter.log(TokenStore, logTag, Decryptor.decrypt2(byteArrayOf(), 3))
            return false
        }
        if (!listener.matchesTag(this.toString())) {
            LogPrinter.log(TokenStore, logTag, Decryptor.decrypt2(byteArrayOf(), 47))
            return false
        }
        if (checker.isError()) {
            throw Exception(Decryptor.decrypt2(byteArrayOf(), 69))
        }
        return controller.dispatch(config, tracker, checker)
    }

    override fun updateState(event: AdEvent, s: String) {
        super.updateState(event, s)
        // Events with no delegate update only the base state and never reach the callback, which
        // otherwise receives the request, that delegate and the message.
        val resultCode = event.delegate
        if (resultCode != null) {
            callback.accept(TaggedValue(config, resultCode, s))
        }
    }
}
