/*
 * Runs a recurring state refresh whose timing depends on the last saved TimedResult. The setActive
 * callbacks raise runCount, and checkReady passes whether that count is above zero to
 * SyncRepository.refreshState. getDelayMillis waits out the rest of a remotely configured window
 * after a success, or retries after five minutes. State and counter sit in the companion, so all
 * instances share them.
 */
package app.sync.worker2

import app.ad.config.RemoteConfig
import app.crypto2.Decryptor
import app.logging.core.Logger2
import app.prefs2.PrefsFacade
import app.reflect2.SharedSetting
import app.service.bridge.ServiceBridge
import app.sync.state.SyncRepository
import app.work.scheduler.BaseTask
import com.strings.decoder.StringDecoder

/**
 * 周期任务
 * 按远程配置的时长计算下一次执行的延迟，并统计回调次数
 */
class CounterWorker : BaseTask() {

    /**
     * 获取远程配置的有效时长（默认 21600 秒），单位毫秒。
     */
    private fun maxAgeMillis(): Long {
        // The setting is in seconds with a default of 21600, which gives 21,600,000 ms, or six
        // hours.
        val maxAgeSeconds = RemoteConfig.getLongSetting(21600L)
        return maxAgeSeconds * 1000L
    }

    override fun getTag(): String = StringDecoder.decode(byteArrayOf(), 92)

    /**
     * 处理器存在且未拦截时返回 true
     */
    override fun getFallbackRecord(): Boolean {
        val handler = ServiceBridge.instance.handler
        // Both conditions must hold; when handler is null, && short-circuits and intercept() is
        // not called.
        return handler != null && !ServiceBridge.instance.intercept()
    }

    /**
     * 执行配置记录的同步核心逻辑。
     */
    override suspend fun checkReady(): Boolean {
        Logger2.log(SharedSetting.INSTANCE, StringDecoder.decode(byteArrayOf(), 236), 
            Decryptor.decrypt2(byteArrayOf(), 94) + runCount)

        // runCount > 0 stays false until the first setActive call, so the first check after
        // startup passes false.
        return SyncRepository.getInstance().refreshState(runCount > 0)
    }

    /**
     * 动态计算延迟。
     * 逻辑：若当前配置在有效期内，则延迟至有效期结束；若已过期或失败，则按 5 分钟频率重试。
     */
    override fun getDelayMillis(retries: Int): Long {
        val maxAge = maxAgeMillis()
        val timestamp = state.elapsedMillis()
        val isSuccess = state.success
        
        Logger2.log(SharedSetting.INSTANCE, StringDecoder.decode(byteArrayOf(), 106), 
            StringDecoder.decode(byteArrayOf(), 146) + isSuccess + StringDecoder.decode(byteArrayOf(), 28) + timestamp + Decryptor.decrypt2(byteArrayOf(), 177) + maxAge)

        // Example: with a 21,600,000 ms window and a successful state 21,000,000 ms old, the wait
        // is 600,000 ms; at 21,700,000 ms, or on failure, it drops to shortIntervalMillis, which
        // is 300,000 ms.
        return if (isSuccess && timestamp <= maxAge) {
            maxAge - timestamp
        } else {
            shortIntervalMillis
        }
    }

    /**
     * 任务回调，无论参数为何都增加计数
     */
    override fun setActive(active: Boolean) {
        runCount++
    }

    companion object {

        /**
         * Loaded once when the companion object initialises; if nothing is stored, it falls back
         * to TimedResult(0L, true).
         */
        var state: TimedResult = PrefsFacade.getSerializable(Decryptor.decrypt2(byteArrayOf(), 53), TimedResult::class.java) ?: TimedResult(0L, true)
            private set

        fun saveState(state: TimedResult) {
            // The shared field is updated before persisting, so later delay calculations in this
            // process use the new state at once.
            this.state = state
            PrefsFacade.setSerializable(Decryptor.decrypt2(byteArrayOf(), 246), state)
        }

        // --- Interval Config ---
        const val shortIntervalMillis = 5 * 60 * 1000L
        const val longIntervalMillis = 6 * 60 * 60 * 1000L

        var runCount = 0 // setActive 回调次数

        @JvmField
        val lookupKeyOne: String = Decryptor.decrypt2(byteArrayOf(), 228)
        @JvmField
        val lookupKeyTwo = StringDecoder.decode(byteArrayOf(), 59)
    }
}
