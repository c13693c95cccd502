/*
 * Supplies the app-identity half of AppInfo: the concrete getters read from the application held
 * by AppContextHolder (manifest meta-data, package name, version name and app label), take the
 * version code from PromoManager, and hand brand and key lookups to AppInfo.AppInfoHelper and
 * DeviceInfo. Each manifest-based getter returns a fixed fallback when its lookup yields null, so
 * none of them returns null. Lifecycle hooks, session and token state, network and privacy
 * LiveData, device id, model, region and retry count stay abstract for subclasses. The application
 * must be registered in AppContextHolder before any concrete getter runs.
 */
package app.ads.identity

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.support.AppContextHolder
import app.config.remote.PromoManager
import app.crypto2.Decryptor
import app.file.ManifestMetaData
import app.file.PackageUtils
import app.player.info.AppInfo
import com.velraria.info.DeviceInfo
import com.strings.codec.StringDecoder

abstract class AbstractDeviceInfo : AppInfo {

    override fun getChannel(): String {
        // The Elvis fallback applies only when readManifestMeta returns null; a present but empty
        // meta-data value is returned as is.
        return ManifestMetaData.readManifestMeta(AppContextHolder.getApplication(), StringDecoder.decode(byteArrayOf(), 207), Decryptor.decrypt2(byteArrayOf(), 229)) ?: Decryptor.decrypt2(byteArrayOf(), 64)
    }

    abstract override fun reset()

    override fun getPackageName(): String {
        return AppContextHolder.getApplication().packageName
    }

    override fun getBrand(): String {
        // Passes this instance to the helper, so the brand comes from the helper's logic and not
        // from a field of this class.
        return AppInfo.AppInfoHelper.readId(this)
    }

    override fun getAppId(): String {
        return ManifestMetaData.readManifestMeta(AppContextHolder.getApplication(), Decryptor.decrypt2(byteArrayOf(), 171), StringDecoder.decode(byteArrayOf(), 5)) ?: Decryptor.decrypt2(byteArrayOf(), 218)
    }

    override fun getVersionCode(): Int {
        // The version code comes from the remote-config manager, while getAppVersion reads the
        // installed package's version name, so the two come from separate sources.
        return PromoManager.getInstance().getVersionCode()
    }

    abstract override fun getUserName(): String

    abstract override fun getModel(): String

    abstract override fun setToken(token: String)

    abstract override fun clearSession()

    override fun getToken(): String {
        // Reads the manifest, so a token given to the abstract setToken is not returned here
        // unless a subclass also overrides getToken.
        return ManifestMetaData.readManifestMeta(AppContextHolder.getApplication(), StringDecoder.decode(byteArrayOf(), 240), StringDecoder.decode(byteArrayOf(), 62)) ?: Decryptor.decrypt2(byteArrayOf(), 133)
    }

    override fun getAppVersion(): String {
        return PackageUtils.getOwnVersionName(AppContextHolder.getApplication())
    }

    abstract override fun getNetworkState(): LiveData<Boolean>

    abstract override fun getDeviceId(): String

    override fun getDeviceName(): String {
        return ManifestMetaData.readManifestMeta(AppContextHolder.getApplication(), StringDecoder.decode(byteArrayOf(), 30), Decryptor.decrypt2(byteArrayOf(), 18)) ?: StringDecoder.decode(byteArrayOf(), 83)
    }

    abstract override fun getRegion(): String

    abstract override fun resumeActivity(activity: Activity)

    override fun getAppName(): String {
        // The label is a CharSequence, converted to String here.
        return PackageUtils.getOwnAppLabel(AppContextHolder.getApplication()).toString()
    }

    override fun findValue(key: String): String {
        // The key is passed through unchanged, together with an empty second argument.
        return DeviceInfo.getEncryptedParams(key, "")
    }

    abstract override fun init(context: Context)

    abstract override fun getOaid(): String

    abstract override fun setRetryCount(count: Int)

    abstract override fun getRetryCount(): Int

    abstract override fun getSessionId(): String

    abstract override fun detachActivity(activity: Activity)

    abstract override fun attachActivity(activity: Activity)

    abstract override fun getPrivacyState(): MutableLiveData<Boolean>
}
