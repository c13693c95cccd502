package app.ui.config.model

/** One item of the ad config: its name and its type. */
class ConfigItem(@JvmField var name: String, @JvmField var type: String) {
    fun getName(): String = name

    fun getType(): String = type
}
