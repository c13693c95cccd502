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
    override val tag: String
        get() = Decryptor.decrypt2(ByteArray(0), 1)
    override val fallbackRecord: Boolean
        get() = EntryRegistry.instance.isVerbose && !EntryRegistry.instance.entries.isEmpty()

    override suspend fun checkReady(): Boolean {
        EntryRegistry.instance.currentAd?.let {
            EntryRegistry.instance.status.postValue(it.info.type)
        }
        return true
    }

    override fun getDelayMillis(attempt: Int): Long {
        return EntryRegistry.instance.timeout
    }
}
