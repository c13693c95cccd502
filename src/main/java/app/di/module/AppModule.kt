/*
 * Supplies app-wide objects built from the startup task and component it is constructed with: a
 * Gson instance, a request manager for the application, a worker HandlerThread, a main-thread
 * Handler, and the application itself as Context or Application.
 */
package app.di.module

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.json.GsonHelper
import app.platform.base.framework.core.request.AppRequestManager
import app.glide.module.RequestManagerProvider
import app.base.support.AppComponent
import app.base.support.StartupTask
import app.file.WorkerThreadHolder

class AppModule(
        val appContext: StartupTask,
        val appComponent: AppComponent
) {

    /**
     * Every call builds another default Gson and hands it to GsonHelper.setGson before returning
     * it.
     */
    fun createGson(): Gson {
        val gson = GsonBuilder().create()
        GsonHelper.setGson(gson)
        return gson
    }

    fun createViewModelFactory(application: Application): AppRequestManager {
        return RequestManagerProvider.forApplication(application)
    }

    fun createHandlerThread(): HandlerThread {
        return WorkerThreadHolder.getThread()
    }

    fun createMainHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }

    /**
     * Returns the same object as getApplication, typed only as Context.
     */
    fun getContext(): Context {
        return appContext.getApplication()
    }

    fun getComponent(): AppComponent {
        return this.appComponent
    }

    fun getContextHolder(): StartupTask {
        return this.appContext
    }

    fun getApplication(): Application {
        return this.appContext.getApplication()
    }


}
