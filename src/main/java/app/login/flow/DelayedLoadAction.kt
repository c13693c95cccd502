/*
 * Waits for the given delay, then runs two config requests in sequence through the ConfigCallback,
 * each tied to the lifecycle owner. The second request starts only from the first request's
 * callback, and the consumer hears once the second one finishes. withSettings chooses whether each
 * key is decoded here or read from the requester.
 */
package app.login.flow

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import app.crypto2.Decryptor
import com.strings.codec.StringDecoder
import kotlinx.coroutines.delay

internal class DelayedLoadAction(
    private val delayMillis: Long,
    private val requester: ConfigCallback,
    private val withSettings: Boolean,
    private val owner: LifecycleOwner,
    private val callback: Consumer<Boolean>
) {
    suspend operator fun invoke() {
        delay(delayMillis)
        // First request; its result starts the second one.
        val settingsKey: String = if (withSettings) StringDecoder.decode(byteArrayOf(), 178) else requester.settingsKey
        requester.checkAndRequest(settingsKey, owner) { result ->
            loadWithResult(requester, withSettings, owner, callback, result)
        }
    }

    /**
     * The first request's result is ignored, and its arrival alone starts the second request.
     */
    private fun loadWithResult(
        requester: ConfigCallback,
        withSettings: Boolean,
        owner: LifecycleOwner,
        callback: Consumer<Boolean>,
        @Suppress("UNUSED_PARAMETER") result: Boolean
    ) {
        val requestKey: String = if (withSettings) Decryptor.decrypt2(byteArrayOf(), 238) else requester.requestKey
        requester.checkAndRequest(requestKey, owner) { notifyDone(callback, it) }
    }

    // Reports true whatever the second request returned.
    private fun notifyDone(consumer: Consumer<Boolean>, @Suppress("UNUSED_PARAMETER") ok: Boolean) {
        consumer.accept(true)
    }
}
