package app.ui.debug.panel.config.model

/** Where the synced session's config came from and the categories it was made for. */
class CreateInfo {
    var origin: String? = null
    var categories: List<String>? = null
}
