package app.ui.base.util

import android.content.Context
import app.cache.files.ApplicationHolder

/** The application context for the ui helpers. */
object AppHolder {

    @JvmStatic
    fun getAppContext(): Context = ApplicationHolder.context
}
