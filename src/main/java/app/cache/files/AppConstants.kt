package app.cache.files

import android.util.Log

/** The logger of the file and fragment helpers in this package. */
class AppConstants private constructor() {

    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    companion object {
        @JvmStatic
        val instance: AppConstants by lazy { AppConstants() }
    }
}
