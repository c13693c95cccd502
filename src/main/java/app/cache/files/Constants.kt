package app.cache.files

import android.content.Context

/** The application context, as the helpers of this package read it. */
object Constants {

    @JvmStatic
    fun getContext(): Context = ApplicationHolder.context
}
