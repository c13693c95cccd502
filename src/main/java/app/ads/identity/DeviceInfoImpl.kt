/*
 * Implements WebClient mostly by forwarding to ConfigCallback, with the version, device identifier
 * and feature string read from the package, DeviceInfo and DeviceFeatures. getCachedValue is the
 * only stateful path: it reads valueCache and, when that yields nothing, fills it with one of two
 * fixed values chosen by ActivityBridge readiness.
 */
package app.ads.identity

import app.ads.bridge.ActivityBridge
import com.velraria.info.DeviceInfo
import app.file.AdDelegate
import app.base.support.AppContextHolder
import app.file.PackageUtils
import com.strings.codec.StringDecoder
import app.crypto2.Decryptor
import app.events.WebClient
import app.platform.device.DeviceFeatures
import app.ads.ConfigCallback

/**
 * [WebClient] backed by the shared device helpers.
 */
class DeviceInfoImpl : WebClient {
    /**
     * Holds the single value behind getCachedValue and is read and written only by
     * loadCachedValue.
     */
    private val valueCache = AdDelegate<String>(30000L)

    // Falls back to a fixed value chosen by the bridge state when the cache holds nothing.
    private fun loadCachedValue(): String {
        var cached = valueCache.get()
        // Both null and empty count as a miss, so an empty cached string is replaced.
        if (cached.isNullOrEmpty()) {
            // Bridge readiness is checked only on a miss, and the choice is stored, so later hits
            // keep that value even if readiness changes.
            cached = if (ActivityBridge.isReady()) {
                Decryptor.decrypt2(byteArrayOf(), 98)
            } else {
                StringDecoder.decode(byteArrayOf(), 163)
            }
            valueCache.put(cached)
        }
        return cached
    }

    override fun getAppId(): String {
        return ConfigCallback.getAppId()
    }

    override fun getChannel(): String {
        return ConfigCallback.getChannel()
    }

    override fun getOaid(): String {
        return ConfigCallback.getOaid()
    }

    override fun getVersion(): String {
        // Uses the numeric package version code as text, not the version name.
        return PackageUtils.getOwnVersionCode(AppContextHolder.getApplication()).toString()
    }

    override fun getBrand(): String {
        return ConfigCallback.getBrand()
    }

    override fun getUserId(): String {
        return ConfigCallback.getUserId()
    }

    override fun getDeviceIdentifier(): String {
        return DeviceInfo.getSecureId()
    }

    override fun getToken(): String {
        return ConfigCallback.getToken()
    }

    override fun getDeviceFeatures(): String {
        return DeviceFeatures.getInstance().getFeatures()
    }

    override fun getCachedValue(): String {
        return loadCachedValue()
    }

    override fun getSessionId(): String {
        return ConfigCallback.getSessionId()
    }
}
