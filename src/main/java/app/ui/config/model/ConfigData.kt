package app.ui.config.model

/** The items of a config. */
class ConfigData(@JvmField var items: List<ConfigItem> = emptyList()) {
    fun getItems(): List<ConfigItem> = items

    fun hasItems(): Boolean = items.isNotEmpty()
}
