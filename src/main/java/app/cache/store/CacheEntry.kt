package app.cache.store

import android.os.SystemClock
import app.core.lib.files.AppConstants
import app.logging.core.LogPrinter
import app.crypto2.Decryptor
import com.strings.decoder.StringDecoder
import kotlin.math.abs

class CacheEntry {
    var serverTime: Long = 0
    var wallClockAtSave: Long = 0
    var elapsedAtSave: Long = 0

    val ageMs: Long
        get() {
            val serverNow = SyncClock.getInstance().getServerTime()
            if (serverNow > serverTime) {
                return serverNow - serverTime
            }
            if (!isClockConsistent) return Long.MAX_VALUE

            return System.currentTimeMillis() - wallClockAtSave
        }

    val isClockConsistent: Boolean
        // Проверка консистентности системных часов:
        // сравниваем изменение Wall Clock и Monotonic Clock.
        get() {
            // Если есть серверное время, считаем его авторитетным.
            // Иначе вернем true, если расхождение < 1 сек.
            if (serverTime > 0) return true

            val now = System.currentTimeMillis()

            // Дельта изменения реального времени
            val wallDelta = now - wallClockAtSave
            // Дельта изменения времени ядра (защищено от ручной перемотки времени)
            val elapsedDelta = SystemClock.elapsedRealtime() - elapsedAtSave

            LogPrinter.queryTargets(AppConstants.instance,
                StringDecoder.decode(byteArrayOf(), 240),
                StringDecoder.decode(byteArrayOf(), 42) + wallDelta + StringDecoder.decode(byteArrayOf(), 127) + elapsedDelta
            )

            // Допуск на погрешность: 1000 мс
            return abs(wallDelta - elapsedDelta) < 1000
        }

    override fun toString(): String {
        return Decryptor.decrypt2(byteArrayOf(), 233) + serverTime + Decryptor.decrypt2(
            byteArrayOf(),
            124
        ) + wallClockAtSave + Decryptor.decrypt2(byteArrayOf(), 120) + elapsedAtSave + ")"
    }

    companion object {
        @JvmField
        val LOG_TAG_VALIDITY = Decryptor.decrypt2(byteArrayOf(), 141)
    }
}
