package app.ui.debug.panel.config.model

/** One entry of the synced session's method list. */
class MethodEntry {
    var methodName: String = ""
}
