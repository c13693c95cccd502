package app.base.core.lib.common.context

import android.app.Application
import app.json.GsonHelper
import com.google.gson.Gson

/** The application and the app's shared Gson, for the session code. */
object AppContextHolder {

    val application: Application
        get() = app.base.support.AppContextHolder.getApplication()

    fun gsonProvider(): GsonProvider = GsonProvider

    object GsonProvider {
        fun gson(): Gson = GsonHelper.getGson()
    }
}
