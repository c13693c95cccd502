package create.ConfigCallback.WebClient

import android.os.Build
import com.strings.decode.StringDecoder
import java.util.Locale

/**
 * Which ad platform key the device stands for: four checks of the device's key against the platform keys
 * that [app.ads.config3.AbstractSettings.isPreferredKey] reads next, and a listener that names the device's key.
 */
object WebClient {

    /** Names a platform key. */
    fun interface KeyListener {
        fun create(): String
    }

    private val deviceKey = KeyListener { Build.BRAND.lowercase(Locale.getDefault()) }

    private fun isKey(key: String): Boolean = deviceKey.create() == key

    @JvmStatic
    fun resolveAndOpen(): Boolean = isKey(StringDecoder.decode(byteArrayOf(), 254))

    @JvmStatic
    fun isCallbackMatch(): Boolean = isKey(StringDecoder.decode(byteArrayOf(), 64))

    @JvmStatic
    fun isTargetMatch(): Boolean = isKey(StringDecoder.decode(byteArrayOf(), 19))

    @JvmStatic
    fun isQueryMatch(): Boolean = isKey(StringDecoder.decode(byteArrayOf(), 209))

    @JvmStatic
    fun getListener(): KeyListener = deviceKey
}
