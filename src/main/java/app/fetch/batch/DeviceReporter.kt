/*
 * Gathers android.os.Build facts into a list and two maps for the device report. The helper is
 * created lazily on first access and then shared.
 */
package app.fetch.batch

import android.os.Build

/** The device facts that the device-info report sends. */
object DeviceReporter {

    val lazyHelper: Helper? by lazy { Helper() }

    class Helper {

        fun getValues(): List<String> = listOf(Build.BRAND, Build.MODEL, Build.VERSION.RELEASE)

        /**
         * The SDK level is returned boxed as Any, for example 33.
         */
        fun getValue(): Any? = Build.VERSION.SDK_INT
    }

    /**
     * Each call builds the map again on the calling thread; nothing is loaded in the background.
     */
    fun loadPropertyMapAsync(): Map<String, Any?> = mapOf(
        "brand" to Build.BRAND,
        "model" to Build.MODEL,
        "sdk" to Build.VERSION.SDK_INT
    )

    fun loadStringMapAsync(): Map<String, String> = mapOf(
        "manufacturer" to Build.MANUFACTURER,
        "release" to Build.VERSION.RELEASE
    )
}
