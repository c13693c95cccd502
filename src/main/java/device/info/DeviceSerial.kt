package device.info

import android.os.Build

/** The hardware serial number, or [Build.UNKNOWN] where the app may not read it. */
fun getDeviceSerial(): String = try {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Build.getSerial() else @Suppress("DEPRECATION") Build.SERIAL
} catch (e: SecurityException) {
    Build.UNKNOWN
}
