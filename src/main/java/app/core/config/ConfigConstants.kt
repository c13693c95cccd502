package app.core.config

/** Names of the daily reset work. */
object ConfigConstants {

    @JvmStatic
    fun dailyWorkName(): String = "daily_reset_work"

    @JvmStatic
    fun dailyWorkTag(): String = "daily_reset"
}
