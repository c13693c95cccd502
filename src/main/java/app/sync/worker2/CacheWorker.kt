/*
 * Runs a recurring detail refresh. The scheduler's setActive callbacks raise a shared counter,
 * checkReady logs that counter and asks SyncRepository to refresh, and getDelayMillis picks the
 * next wait from the last stored TimedResult. The record and the counter live in the companion
 * object, so every instance reads the same values.
 */
package app.sync.worker2

import app.ad.config.RemoteConfig
import app.crypto2.Decryptor
import app.download.params.ParamStore
import app.download.params.config.ConfigEntry
import app.logging.core.Logger2
import app.prefs2.PrefsFacade
import app.reflect2.SharedSetting
import app.sync.state.SyncRepository
import app.work.scheduler.BaseTask
import com.strings.decoder.StringDecoder

/**
 * 周期任务
 * 按远程配置的时长计算下一次执行的延迟，并统计回调次数
 */
class CacheWorker : BaseTask() {

    override fun getTag(): String = StringDecoder.decode(byteArrayOf(), 2)

    /**
     * 计数大于 0 时先访问对应的配置条目，然后交由同步仓库刷新
     */
    override suspend fun checkReady(): Boolean {
        Logger2.log(SharedSetting.INSTANCE, StringDecoder.decode(byteArrayOf(), 153), Decryptor.decrypt2(byteArrayOf(), 18) + retryCount)

        // A count of zero, as before the first setActive call in this process, skips the config
        // lookup and passes false to refreshDetail.
        if (retryCount > 0) {
            val serviceSet = ParamStore.instance.findService(StringDecoder.decode(byteArrayOf(), 35)) as ConfigEntry?
            serviceSet?.testChannelCached
        }

        // The Boolean from refreshDetail becomes the task's ready result unchanged.
        return SyncRepository.Companion.getInstance().refreshDetail(retryCount > 0)
    }

    /**
     * 动态计算下一轮任务的延迟时间。
     * 逻辑：若成功且时间戳未过期，则延迟至过期；否则按短周期重试。
     */
    override fun getDelayMillis(retries: Int): Long {
        val maxAge = getRetryDelayMillis()
        val lastTime = cachedRecord.elapsedMillis()
        val isSuccess = cachedRecord.success
        
        Logger2.log(SharedSetting.INSTANCE, StringDecoder.decode(byteArrayOf(), 64), 
            Decryptor.decrypt2(byteArrayOf(), 134) + isSuccess + StringDecoder.decode(byteArrayOf(), 219) + lastTime + StringDecoder.decode(byteArrayOf(), 37) + maxAge)

        // Example with the default window of 21,600,000 ms: a successful record with 1,000,000 ms
        // elapsed waits 20,600,000 ms, while a failed record, or one past the window, waits
        // REFRESH_DELAY, which is 300,000 ms.
        return if (isSuccess && lastTime <= maxAge) {
            maxAge - lastTime
        } else {
            REFRESH_DELAY
        }
    }

    /**
     * 任务回调，无论参数为何都增加计数。
     */
    override fun setActive(active: Boolean) {
        retryCount++
    }

    /**
     * 获取配置的延迟毫秒数（默认 21600 秒）
     */
    private fun getRetryDelayMillis(): Long {
        // The remote value is in seconds and falls back to 21600, so the default window is six
        // hours once it is multiplied by 1000.
        val remoteValue = RemoteConfig.getLongSettingAlt(21600L)
        return remoteValue.toLong() * 1000
    }

    /**
     * State here is shared by all instances; when preferences hold no record, cachedRecord starts
     * as TimedResult(0L, true).
     */
    companion object {
        /** 上次执行结果，决定了下一次执行的延迟 */
        var cachedRecord: TimedResult = PrefsFacade.getSerializable(StringDecoder.decode(byteArrayOf(), 199), TimedResult::class.java) ?: TimedResult(0L, true)
            private set

        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 93)
        /** 6小时 */
        const val MAX_AGE_MS = 6 * 60 * 60 * 1000L
        /** 失败重试周期：5分钟 */
        private const val REFRESH_DELAY = 5 * 60 * 1000L
        /** 存储键名 */
        @JvmField
        val cacheKey = Decryptor.decrypt2(byteArrayOf(), 68)
        
        /** 全局运行计数 */
        var retryCount: Int = 0

        /**
         * 保存执行记录
         */
        fun saveRecord(record: TimedResult) {
            // The in-memory field is set before persisting, so the next getDelayMillis call sees
            // the new record without rereading preferences.
            this.cachedRecord = record
            PrefsFacade.setSerializable(StringDecoder.decode(byteArrayOf(), 144), record)
        }
    }
}
