package app.binding.mapper2

import android.os.Build

object PlatformChecks {
    /** The network handlers add their actions and observers from Android 8 on. */
    object VersionGate {
        fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }
}
