/*
 * Scheduled task whose readiness check publishes the type of the entry EntryRegistry selects as
 * best to the registry's status value, then always reports ready. The delay is the registry's
 * timeout whatever the attempt number, and the fallback flag holds only when verbose and entries
 * exist.
 */
package app.ads.strategy

import ad.loader.EntryRegistry
import app.work.scheduler.BaseTask
import app.crypto2.Decryptor
import com.strings.decoder.StringDecoder

class ExposureStrategy: BaseTask() {
    companion object {
        @JvmField
        val TAG3 = StringDecoder.decode(ByteArray(0), 252)
    }
    override fun getTag(): String =
        Decryptor.decrypt2(ByteArray(0), 1)
    override fun getFallbackRecord(): Boolean =
        EntryRegistry.getInstance().isVerbose() && !EntryRegistry.getInstance().getEntries().isEmpty()

    override suspend fun checkReady(): Boolean {
        EntryRegistry.getInstance().selectBest()?.let {
            EntryRegistry.getInstance().getStatus().postValue(it.data.type)
        }
        return true
    }

    override fun getDelayMillis(attempt: Int): Long {
        return EntryRegistry.getInstance().getTimeout()
    }
}
