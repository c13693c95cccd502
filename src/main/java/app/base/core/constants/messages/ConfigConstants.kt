package app.base.core.constants.messages

/** Messages of the video tab's loader: why the tab is not shown. */
object ConfigConstants {

    @JvmStatic
    fun errorMessage(): String = "video tab unavailable"

    @JvmStatic
    fun enabledReason(): String = "blocked by the switch config"

    @JvmStatic
    fun debugOffReason(): String = "debug switch is off"

    @JvmStatic
    fun featureOffReason(): String = "feature switch is off"
}
