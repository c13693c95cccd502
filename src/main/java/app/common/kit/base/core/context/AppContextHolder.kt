package app.common.kit.base.core.context

import android.app.Application

/** The application, as the device-identity helpers read it: the one [app.base.support.AppContextHolder] holds. */
object AppContextHolder {

    fun getApplication(): Application = app.base.support.AppContextHolder.getApplication()
}
