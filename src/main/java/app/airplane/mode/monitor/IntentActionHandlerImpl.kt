/*
 * Adds one decrypted action to the filter, but only when the version gate passes. For each
 * incoming Intent, it reads a decrypted string extra and logs it. If the extra equals a decrypted
 * expected value, it reports airplane mode as on, stamped with the current time. Any other value
 * yields null.
 */
package app.airplane.mode.monitor

import android.content.Intent
import android.content.IntentFilter
import app.binding.mapper2.NetworkState
import app.binding.mapper2.PlatformChecks
import app.common.logging.Logger2
import app.crypto2.Decryptor
import com.s.j.StringDecoder

class IntentActionHandlerImpl : CacheWorker {

    override fun configureFilter(filter: IntentFilter) {
        if (PlatformChecks.VersionGate.isSupported()) {
            filter.addAction(Decryptor.decrypt2(byteArrayOf(), 119))
        }
    }

    override fun parseIntent(intent: Intent): NetworkState? {
        val status = intent.getStringExtra(Decryptor.decrypt2(byteArrayOf(), 66))
        Logger2.debug(
            StringDecoder.decode(byteArrayOf(), 99), StringDecoder.decode(byteArrayOf(), 92) + status + "]"
        )
        // A missing extra fails the null check, so only an exact match with the expected value
        // produces a state.
        return if (status != null && status == Decryptor.decrypt2(byteArrayOf(), 225)) {
            Logger2.debug(StringDecoder.decode(byteArrayOf(), 217), StringDecoder.decode(byteArrayOf(), 116))
            // The timestamp is the wall-clock time at parsing, not the time the broadcast was
            // sent.
            NetworkState(
                isAirplaneMode = true, networkGeneration = StringDecoder.decode(byteArrayOf(), 36),
                timestamp = System.currentTimeMillis()
            )
        } else null
    }

    override fun isAction(action: String): Boolean =
        StringDecoder.decode(byteArrayOf(), 243) == action

    companion object {
        private val tag = StringDecoder.decode(byteArrayOf(), 13)
        private val action = Decryptor.decrypt2(byteArrayOf(), 123)
    }
}
