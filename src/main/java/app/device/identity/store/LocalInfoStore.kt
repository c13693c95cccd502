package app.device.identity.store

import app.util2.MmkvPrefs

/** The device's local info as kept in the app's key-value store ("" until something is kept). */
object LocalInfoStore {

    private const val KEY_LOCAL_INFO = "local_info"

    @JvmStatic
    fun read(): String = MmkvPrefs.getString6(KEY_LOCAL_INFO, "") ?: ""
}
