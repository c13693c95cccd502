package app.ui.debug.panel.config.model

/** The synced session's extra settings, as they came. */
class ExtraConfig {
    var values: Map<String, String>? = null

    override fun toString(): String = values.toString()
}
