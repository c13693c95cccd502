package device.info

import android.content.Context
import android.os.Build

/**
 * Facts of the device and of the app's install that the app reports.
 */
class DeviceInfo private constructor() {

    /** The Android API level. */
    val versionCode: Int
        get() = Build.VERSION.SDK_INT

    /** When the system image was built (ms). */
    val buildDate: Long
        get() = Build.TIME

    val cpuAbi: String
        get() = Build.SUPPORTED_ABIS.firstOrNull() ?: ""

    fun getFirstInstallTime(context: Context): Long =
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime

    companion object {
        private val instance = DeviceInfo()

        @JvmStatic
        fun getInstance() = instance
    }
}
