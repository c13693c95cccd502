package app.sdk.core.info.module

/** Priorities of the start-up modules ([AppModule.getPriority]); [StartupManager] runs the higher ones first. */
object ModulePriority {

    /** The module that makes the application reachable to the others (ApplicationHolder): it runs first. */
    const val FIRST = 100

    /** The priority of a module that needs no particular place. */
    @JvmStatic
    fun defaultPriority(): Int = 0

    /** Modules the others log through, set up before them. */
    object PriorityConfig {
        @JvmStatic
        fun level(): Int = 10
    }
}
