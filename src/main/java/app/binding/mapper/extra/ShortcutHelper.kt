package app.binding.mapper.extra

import android.app.Application

/** Keeps the application that the launcher-icon aliases are registered for. */
object ShortcutHelper {

    lateinit var application: Application
        private set

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }
}
