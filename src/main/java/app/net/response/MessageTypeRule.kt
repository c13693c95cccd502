/*
 * Holds a Gson-parsed rule with a type key and an mt value, and acts on it. applyRule ignores any
 * rule whose mt is not a positive number, then matches type against decoded strings; in the first
 * branch it compares mt with the current sync result's meta and, on a mismatch, logs and schedules
 * CacheWorker with no delay.
 */
package app.net.response

import app.crypto2.Decryptor
import app.sync.state.SyncRepository
import app.sync.worker2.CacheWorker
import app.log.Logger2
import app.work.scheduler.DeferredWorker
import com.google.gson.annotations.SerializedName
import com.strings.decode.StringDecoder
import java.util.concurrent.TimeUnit

data class MessageTypeRule(
    @SerializedName("type")
    val type: String = "",
    @SerializedName("mt")
    val messageType: String = ""
) {

    /**
     * A missing or non-numeric mt, such as "12a", becomes 0 here, so applyRule returns early.
     */
    private val messageTypeLong: Long
        get() = messageType.toLongOrNull() ?: 0L

    fun applyRule() {
        if (messageTypeLong <= 0L) return
        when (type) {
            Decryptor.decrypt(byteArrayOf(), 20) -> {
                // 与当前同步结果中的 mt 不一致时立即调度任务
                val configMessageType = SyncRepository.getInstance().getResultValue()?.meta
                // With no sync result, configMessageType is null, which never equals messageType,
                // so the worker is scheduled then too.
                if (configMessageType != messageType) {
                    Logger2.log(Decryptor.decrypt(byteArrayOf(), 147))
                    DeferredWorker.schedule(CacheWorker::class.java, TimeUnit.SECONDS.toMillis(0L))
                }
            }

            Decryptor.decrypt(byteArrayOf(), 175) -> {
            }

            StringDecoder.decode(byteArrayOf(), 28) -> {

            }
        }
    }

    companion object {
        @JvmField
        val TYPE_CACHE_CLEAR: String = Decryptor.decrypt(byteArrayOf(), 62)

        @JvmField
        val TYPE_ROOM_REFRESH: String = StringDecoder.decode(byteArrayOf(), 6)

        @JvmField
        val TYPE_SYNC_CENTER: String = StringDecoder.decode(byteArrayOf(), 8)

        @JvmField
        val TYPE_ROOM_REOPEN: String = Decryptor.decrypt(byteArrayOf(), 36)

        @JvmField
        val TYPE_EXTRA: String = StringDecoder.decode(byteArrayOf(), 218)
    }
}
