package app.events

import android.os.Build
import java.util.Locale

/**
 * The app and device facts the app itself reports ([app.ads.identity.DeviceInfoImpl]); as an [AdaptTarget] it hands
 * the screen adaptation the facts of the device it runs on.
 */
interface WebClient : AdaptTarget {

    fun getUserId(): String

    fun getDeviceIdentifier(): String

    fun getToken(): String

    fun getDeviceFeatures(): String

    fun getCachedValue(): String

    fun getSessionId(): String

    override fun getDeviceId(): String = getDeviceIdentifier()

    override fun getSdkVersion(): String = Build.VERSION.SDK_INT.toString()

    override fun getBuildType(): String = Build.TYPE

    override fun getRegion(): String = Locale.getDefault().country

    override fun getModel(): String = Build.MODEL

    override fun getOsName(): String = "Android"
}
