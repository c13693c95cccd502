package app.routes.registry

/** The launcher-icon aliases and their icons, as the module registrar hands them over, each by its key. */
object AppConstants {

    val aliases = HashMap<String, String>()

    val icons = HashMap<String, Int>()

    @JvmStatic
    fun registerRoutes(aliases: Map<String, String>, icons: Map<String, Int>) {
        this.aliases.putAll(aliases)
        this.icons.putAll(icons)
    }
}
