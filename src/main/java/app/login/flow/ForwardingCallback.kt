/*
 * Dispatcher that logs an analytics event when a load task is created. It reports true to the
 * consumer when the task pauses or when it fails.
 */
package app.login.flow

import androidx.core.util.Consumer
import app.actions.dispatch.listener.ActionDispatcher
import app.request.state.LoadRequest
import app.crypto2.Decryptor
import app.cache2.AnalyticsBridge
import com.strings.codec.StringDecoder

internal class ForwardingCallback(
    private val eventName: String,
    private val callback: Consumer<Boolean>
) : ActionDispatcher() {

    override fun onTaskCreated(request: LoadRequest) {
        // The map key is a decoded prefix joined with eventName, so each event name logs under its
        // own key.
        AnalyticsBridge.log(
            StringDecoder.decode(byteArrayOf(), 102),
            mapOf(Decryptor.decrypt2(byteArrayOf(), 55) + eventName to StringDecoder.decode(byteArrayOf(), 207))
        )
    }

    override fun onTaskPaused(request: LoadRequest) = callback.accept(true)

    override fun onTaskFailed(request: LoadRequest) = callback.accept(true)
}
