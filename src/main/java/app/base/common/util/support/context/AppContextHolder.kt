package app.base.common.util.support.context

import android.content.Context

/** The application context, as the device-info report reads it: the one [app.base.support.AppContextHolder] holds. */
object AppContextHolder {

    val appContext: Context
        get() = app.base.support.AppContextHolder.getApplication()
}
