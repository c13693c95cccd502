package app.ui.debug.panel.config.model

/** The category the synced session puts this install in, with its detail. */
class CategoryInfo {
    var name: String? = null
    var detail: String? = null

    override fun toString(): String = name.toString()
}
