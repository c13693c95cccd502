package app.base.common.core

import android.app.Application
import app.cache.files.ApplicationHolder

/** The running application, for helpers that need its resources. */
object AppHolder {

    @JvmStatic
    fun getResults(): Application = ApplicationHolder.getApplication()
}
