/*
 * Open base CacheWorker that adds two actions to a filter and answers any intent passed to
 * parseIntent with a NetworkState flagged true, a fixed string and the current time.
 */
package app.receiver.impl

import android.content.Intent
import android.content.IntentFilter
import app.binding.mapper2.NetworkState
import app.airplane.mode.monitor.CacheWorker
import app.log.Logger2
import app.crypto2.Decryptor
import com.secure.strings.StringDecoder

open class DefaultReceiverHandler : CacheWorker {
    override fun configureFilter(filter: IntentFilter) {
        filter.addAction(Decryptor.decrypt2(byteArrayOf(), 209))
        filter.addAction(Decryptor.decrypt2(byteArrayOf(), 188))
    }

    override fun parseIntent(intent: Intent): NetworkState? {
        Logger2.d(
            Decryptor.decrypt2(byteArrayOf(), 196),
            StringDecoder.decode(byteArrayOf(), 62),
        )
        // The intent's contents are never read; only the parse time varies between results.
        return NetworkState(true, StringDecoder.decode(byteArrayOf(), 216), System.currentTimeMillis())
    }

    /**
     * Compares with exact, case-sensitive string equality against one value, separate from the two
     * actions added in configureFilter.
     */
    override fun isAction(action: String): Boolean =
        Decryptor.decrypt2(byteArrayOf(), 245) == action

    companion object {
        private val tag = StringDecoder.decode(byteArrayOf(), 109)
    }
}
