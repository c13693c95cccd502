/*
 * Supplies device identifiers (device id, hash ids, OAID, channel, model) to the ad layer and
 * publishes one shared flag through flagHandoff. init runs only once: it sets isReady, hands the
 * context to AppInitializer's lazy instance, then registers two callbacks. The ad-SDK value
 * callback refreshes the cached secure id and OAID, mirrors the secure id into a config entry and
 * reports an analytics event. Both that callback and the session observer post to flagHandoff, but
 * only while it is null or false, so once true it stays true. Before init, each guarded getter
 * logs a warning and returns a decoded placeholder.
 */
package device.identity.impl

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache2.AnalyticsBridge
import app.ads.identity.AbstractDeviceInfo
import app.download.params.ParamStore
import app.ads.common.params.entry.ConfigEntry
import app.init.core.AppInitializer
import app.device.identity.store.LocalInfoStore
import app.user.session.UserSession
import app.ads.manager.AdSdkManager
import analytics.event.EventManager
import app.security.text.codec.impl.StringCipher
import app.util.log.core.output.impl.Logger
import com.velraria.info.DeviceInfo
import com.string.codec.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * [AbstractDeviceInfo] implementation backed by [DeviceInfo].
 */
class DeviceIdentityProvider : AbstractDeviceInfo() {

    companion object {
        @JvmField
        val PROVIDER_NAME = StringDecoder.decode(byteArrayOf(), 24)

        @JvmField
        val PROVIDER_TAG = StringDecoder.decode(byteArrayOf(), 71)
    }

    /**
     * Becomes true at the very start of init, before the context is stored and the callbacks are
     * registered; the guarded getters read it to choose between DeviceInfo and their placeholder.
     */
    private val isReady = AtomicBoolean(false)
    private var appContext: Context? = null

    // Cached identifiers -- refreshed from [DeviceInfo] whenever the candidates callback fires.
    private var cachedSecureId: String = ""
    /**
     * Both cached fields stay empty until the first candidates callback runs.
     */
    private var cachedOaid: String = ""

    // Only written while the flag is still unset or false.
    private val flagHandoff = MutableLiveData<Boolean>()

    override fun init(app: Context) {
        // compareAndSet succeeds only on the first call, so repeated init calls never register a
        // second callback or observer.
        if (!isReady.compareAndSet(false, true)) return
        appContext = app
        AnalyticsBridge.reportStage(StringDecoder.decode(byteArrayOf(), 59))

        AppInitializer.holder.getInstanceLazy().initWithContext(app)

        // Both bindings post to flagHandoff, and whichever reports true first fixes its value.
        bindIdentityCandidates()
        bindSessionFlag()
    }

    /**
     * Kept out of init and must be called separately; setRetryCount uses the same EventManager
     * instance.
     */
    fun initEventTracking() {
        EventManager.getInstance().init()
    }

    fun onAppStart() { }

    override fun attachActivity(activity: Activity) { }

    override fun resumeActivity(activity: Activity) { }

    override fun detachActivity(activity: Activity) { }

    override fun getDeviceId(): String {
        if (!isReady.get()) {
            Logger.warn(StringCipher.decode(byteArrayOf(), 232), StringCipher.decode(byteArrayOf(), 35))
            return StringDecoder.decode(byteArrayOf(), 138)
        }
        // A null stored id becomes an empty string rather than the placeholder.
        return DeviceInfo.fetchStoredDeviceId() ?: ""
    }

    fun getHashId(): String {
        if (!isReady.get()) {
            Logger.warn(StringDecoder.decode(byteArrayOf(), 26), StringCipher.decode(byteArrayOf(), 127))
            return StringDecoder.decode(byteArrayOf(), 198)
        }
        return DeviceInfo.getHashId()
    }

    override fun getOaid(): String {
        if (!isReady.get()) {
            Logger.warn(StringDecoder.decode(byteArrayOf(), 104), StringCipher.decode(byteArrayOf(), 19))
            return StringCipher.decode(byteArrayOf(), 236)
        }
        // Queries DeviceInfo on each call, whereas readCachedOaid returns the snapshot taken in
        // the last callback.
        return DeviceInfo.getOaid()
    }

    fun readCachedOaid() = cachedOaid

    fun getDeviceHashId(): String {
        if (!isReady.get()) {
            Logger.warn(StringDecoder.decode(byteArrayOf(), 94), StringCipher.decode(byteArrayOf(), 217))
            return StringCipher.decode(byteArrayOf(), 83)
        }
        // Failures of the primary source fall back to the hash id.
        val deviceHashId: String? = try {
            DeviceInfo.getDeviceHashId()
        } catch (e: Exception) {
            ""
        }
        // A null or empty result is handled the same way as a thrown exception: both fall through
        // to getHashId.
        if (!deviceHashId.isNullOrEmpty()) {
            return deviceHashId
        }
        return DeviceInfo.getHashId()
    }

    override fun getRetryCount(): Int = DeviceInfo.getNetworkType()

    override fun getChannel(): String {
        return DeviceInfo.getChannel()
    }

    override fun getNetworkState(): LiveData<Boolean> = AppInitializer.holder.getInstanceLazy().getReady()

    /**
     * Hands out the same mutable LiveData that the callbacks post to, so callers can also write to
     * it.
     */
    override fun getPrivacyState(): MutableLiveData<Boolean> = flagHandoff

    override fun setRetryCount(value: Int) {
        EventManager.getInstance().setActiveFlag(value)
    }

    /**
     * Also serves getUserName; returns empty until a callback has run.
     */
    fun readSecureId() = cachedSecureId

    fun getLocalInfo(): String = LocalInfoStore.read()

    override fun setToken(adid: String) {
        AdSdkManager.getInstance().storeId(adid)
    }

    // AppInfo's members the provider holds under no other name.
    override fun getUserName(): String = readSecureId()

    /**
     * Returns empty strings unconditionally, as getRegion does.
     */
    override fun getSessionId(): String = ""

    override fun getRegion(): String = ""

    override fun getModel(): String = android.os.Build.MODEL

    override fun reset() { }

    override fun clearSession() { }

    // -- internals --------------------------------------------------------------

    private fun bindIdentityCandidates() {
        // Both callback arguments are ignored; each invocation re-reads DeviceInfo instead.
        AdSdkManager.getInstance().requestValue { _, _ ->
            cachedSecureId = DeviceInfo.getSecureId() ?: ""
            cachedOaid = DeviceInfo.getCachedOaid() ?: ""

            // Ready requires a non-empty secure id that differs from two decoded sentinel values.
            val ready = cachedSecureId.isNotEmpty() &&
                cachedSecureId != StringDecoder.decode(byteArrayOf(), 200) &&
                cachedSecureId != StringCipher.decode(byteArrayOf(), 134)
            Logger.debug(
                StringDecoder.decode(byteArrayOf(), 43) + cachedSecureId +
                    StringCipher.decode(byteArrayOf(), 152) + cachedOaid +
                    StringCipher.decode(byteArrayOf(), 59) + ready
            )

            // Example: a first callback yielding false posts false, a later true posts true, and
            // any false after that is dropped. postValue updates the value asynchronously, so the
            // check sees only values already delivered.
            if (flagHandoff.value == null || !flagHandoff.value!!) {
                flagHandoff.postValue(ready)
            }

            // Mirror the secure id into the config entry, if one is registered.
            val hostParam = ParamStore.getParam(StringCipher.decode(byteArrayOf(), 229)) as ConfigEntry?
            hostParam?.setParam(cachedSecureId)

            // Report the result
            AnalyticsBridge.reportEvent(
                StringDecoder.decode(byteArrayOf(), 94),
                hashMapOf(
                    StringDecoder.decode(byteArrayOf(), 81) to cachedSecureId,
                    StringCipher.decode(byteArrayOf(), 59) to ready.toString()
                )
            )
        }
    }

    private fun bindSessionFlag() {
        // The observer is never removed; because init runs once, there is exactly one.
        UserSession.userData.observeForever { adResponse ->
            val isAnon = UserSession.hasExpectedResult(adResponse)
            Logger.debug(StringCipher.decode(byteArrayOf(), 102) + isAnon)

            // Same rule as the candidates callback, so an anonymous session result can set the
            // flag true even if the identifier check said false.
            if (flagHandoff.value == null || !flagHandoff.value!!) {
                flagHandoff.postValue(isAnon)
            }
        }
    }
}
