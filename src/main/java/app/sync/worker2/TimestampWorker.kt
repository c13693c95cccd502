/*
 * Runs a periodic ad reset: checkReady clears and reopens the AdManager singleton, logs, and
 * stores the current time in memory and in preferences. It returns true when it completes. The
 * next delay depends only on the current ConfigStore entry, not on the saved time.
 */
package app.sync.worker2

import ad.loader.AdManager
import ad.loader.ConfigStore
import app.crypto2.Decryptor
import app.log.Logger2
import app.prefs2.PrefsFacade
import app.work.scheduler.BaseTask
import com.strings.decoder.StringDecoder

/**
 * 周期任务
 * 依次调用广告管理器的 clearAll 与 open，并记录本次执行时间
 */
class TimestampWorker : BaseTask() {

    /** 最近一次执行的时间戳 */
    private var lastRunMillis: Long = 0L

    private fun readLastRun(): Long = PrefsFacade.getLong2(Decryptor.decrypt2(byteArrayOf(), 166), 0L)

    override fun getTag(): String = Decryptor.decrypt2(byteArrayOf(), 145)

    /**
     * 执行核心刷新动作
     */
    override suspend fun checkReady(): Boolean {
        AdManager.getInstance().clearAll()
        AdManager.getInstance().open()

        Logger2.log(Decryptor.decrypt2(byteArrayOf(), 241), StringDecoder.decode(byteArrayOf(), 165))

        // The time is saved only after both ad calls return; an exception in either one skips the
        // save.
        saveLastRun(System.currentTimeMillis())
        return true
    }

    /**
     * 计算下一次执行的延迟。
     * 策略：当前条目存在且处于空闲状态时一小时后执行，否则五分钟后执行。
     */

    override fun getDelayMillis(retries: Int): Long {
        // The LiveData value is null until something is set, and a null entry falls through to the
        // five-minute delay.
        val targetAd = ConfigStore.getInstance().entryLiveData.value
        var hasHighFreqAd = false

        if (targetAd != null && targetAd.isIdle()) {
            hasHighFreqAd = true
        }

        // Example: an idle entry gives oneHourMillis, which is 3,600,000 ms; a non-idle or missing
        // entry gives retryDelayMillis, which is 300,000 ms.
        return if (hasHighFreqAd) {
            oneHourMillis
        } else {
            retryDelayMillis
        }
    }

    /**
     * 持久化上次执行时间
     */
    private fun saveLastRun(millis: Long) {
        // lastRunMillis belongs to this instance, while the preference write keeps a copy outside
        // it.
        lastRunMillis = millis
        PrefsFacade.setLong(Decryptor.decrypt2(byteArrayOf(), 23), millis)
    }

    companion object {
        private const val oneHourMillis = 1000L * 60 * 60
        private const val retryDelayMillis = 1000L * 60 * 5

        @JvmField
        val lookupKeyOne = Decryptor.decrypt2(byteArrayOf(), 227)
        @JvmField
        val lookupKeyTwo = StringDecoder.decode(byteArrayOf(), 250)
    }
}
