package app.ui.check

import androidx.lifecycle.MutableLiveData

/** The last check result that the system-info list prints; it keeps what is posted. */
object ResultChecker {
    private val results = MutableLiveData<String>()

    @JvmStatic
    fun getResults(): MutableLiveData<String> = results
}
