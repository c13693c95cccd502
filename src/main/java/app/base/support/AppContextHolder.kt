/*
 * Keeps one AppModule, set once, and reaches the application, context, text and strings through
 * it. Every getter goes through getAppComponent, so any call made before setAppComponent throws
 * UninitializedPropertyAccessException.
 */
package app.base.support

import android.app.Application
import android.content.Context
import app.crypto2.Decryptor
import app.di.module.AppModule

object AppContextHolder {
    private var appComponent: AppModule? = null

    fun getText(id: Int): CharSequence = getApplication().getText(id)

    fun getApplication(): Application = getAppComponent().getApplication()

    fun getContext(): Context = getApplication()

    /**
     * Double-checked locking keeps the first component given; later calls are ignored even with a
     * different module.
     */
    fun setAppComponent(component: AppModule) {
        if (appComponent == null) {
            synchronized(this) {
                if (appComponent == null) {
                    appComponent = component
                }
            }
        }
    }

    fun getAppComponent(): AppModule {
        return appComponent ?: throw UninitializedPropertyAccessException("lateinit property ${Decryptor.decrypt2(byteArrayOf(), 131)} has not been initialized")
    }

    fun getString(id: Int): String = getApplication().getString(id)

}
