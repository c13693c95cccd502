package app.init.tasks

/**
 * The start-up's activity tracker, as the settings page uses it: switched off while the page hands the user to an
 * outside page (its share link) and on again when the page closes.
 */
class ActivityTracker private constructor() {

    @Volatile
    private var enabled = true

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    companion object {
        private val instance by lazy { ActivityTracker() }

        @JvmStatic
        fun getInstanceLazy(): ActivityTracker = instance
    }
}
