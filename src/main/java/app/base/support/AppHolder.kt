package app.base.support

import android.app.Application
import app.di.module.AppModule

/** The application and its component, as the key-value store and the consent-dialog items read them. */
object AppHolder {

    val application: Application
        get() = AppContextHolder.getApplication()

    val appComponent: AppModule
        get() = AppContextHolder.getAppComponent()
}
