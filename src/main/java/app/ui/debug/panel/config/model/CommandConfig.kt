package app.ui.debug.panel.config.model

/** The commands the synced session hands the app. */
class CommandConfig {
    var commands: List<String>? = null
}
