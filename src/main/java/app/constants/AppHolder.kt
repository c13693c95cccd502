package app.constants

/** A module's config values, collected by [ModuleConfigs] from every registered holder. */
interface AppHolder {

    fun getConfig(): Map<String, Any>
}
