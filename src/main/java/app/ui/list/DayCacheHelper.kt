/*
 * Decides whether the app is still in its first calendar day of use from a timestamp read from
 * AppSession. isFirstDayOfUse calls daysSinceInstall, which rejects tiny or non-past timestamps
 * before delegating to daysBetween, and caches the answer for three hours.
 */
package app.ui.list

import app.cache2.AppSession
import app.file.TimedCache
import app.log.Logger2
import com.strings.codec.StringDecoder
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object DayCacheHelper {

    /**
     * 首日判断结果缓存 3 小时。
     */
    private val cache = TimedCache<Boolean>(TimeUnit.HOURS.toMillis(3))

    fun isFirstDayOfUse(): Boolean {
        val isFirstDayOfUse = if (cache.get() == null) {
            // Blocks the calling thread until the session value arrives, so only cache misses pay
            // this cost.
            val blockingGet: Long = AppSession.getLaunchCount().blockingGet()
            val daysSinceInstall =
                daysSinceInstall(blockingGet, System.currentTimeMillis())
            val firstDayOfUse = daysSinceInstall < 1
            cache.set(firstDayOfUse)
            firstDayOfUse
        } else {
            cache.get()!!
        }
        return isFirstDayOfUse
    }


    fun daysBetween(startMillis: Long, endMillis: Long): Int {
        val startCal = Calendar.getInstance()
        val endCal = Calendar.getInstance()
        startCal.timeInMillis = startMillis
        endCal.timeInMillis = endMillis

        val startYear = startCal.get(Calendar.YEAR)
        val endYear = endCal.get(Calendar.YEAR)

        // 跨年时直接视为 365 天
        if (startYear != endYear) return 365

        // Compares local DAY_OF_YEAR values, so 23:59 and 00:01 on the next day count as 1 day.
        val startDay = startCal.get(Calendar.DAY_OF_YEAR)
        val endDay = endCal.get(Calendar.DAY_OF_YEAR)

        return if (startDay == endDay)
            0
        else abs(
                endDay - startDay
            )
    }

    fun isWithinPercent(percent: Int): Boolean {
        // i falls in 0..99, so percent 30 holds for 30 of the 100 values, percent 0 never holds
        // and percent 100 always does.
        val i = (100 * Math.random()).toInt()
        return i < percent
    }

    fun daysSinceInstall(installDateMillis: Long, nowMillis: Long): Int {
        // Values under one second count as unset and give 0.
        if (installDateMillis < 1000) {
            return 0
        }

        if (nowMillis > installDateMillis) {
            val days = daysBetween(
                installDateMillis,
                nowMillis
            )

            Logger2.log(StringDecoder.decode(byteArrayOf(), 202) + days)

            return if (days > 0) days else 0
        }
        return 0
    }
}
