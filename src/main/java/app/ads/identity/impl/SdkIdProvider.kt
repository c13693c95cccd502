/*
 * Supplies a device-info implementation with fixed answers: identifiers are decoded constants or
 * empty strings, and the model comes from Build.MODEL. Only init does any work. It publishes an
 * initial UiState to ConfigStore's entryLiveData and then starts screen adaptation with a new
 * DeviceInfoImpl.
 */
package app.ads.identity.impl

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ad.loader.ConfigStore
import app.ads.identity.AbstractDeviceInfo
import app.ads.identity.DeviceInfoImpl
import app.events.UiState
import app.lifecycle.tracker.ScreenAdaptState
import app.text.encoding.core.util.TextDecoder
import com.strings.codec.StringDecoder

class SdkIdProvider : AbstractDeviceInfo() {

    private val consentLiveData = MutableLiveData<Boolean>()
    override fun getDeviceId(): String {
        return StringDecoder.decode(byteArrayOf(), 107)
    }

    override fun getSessionId(): String {
        return ""
    }

    override fun getOaid(): String {
        return StringDecoder.decode(byteArrayOf(), 229)
    }

    override fun init(context: Context) {
        // Assigning value instead of calling postValue means init has to run on the main thread,
        // which LiveData.setValue requires.
        ConfigStore.getInstance().entryLiveData.value = UiState.create(label = TextDecoder.decode(byteArrayOf(), 0))
        ScreenAdaptState.getInstance().startAdapt(DeviceInfoImpl())
    }

    override fun setToken(token: String) {

    }

    override fun getNetworkState(): LiveData<Boolean> {
        // Each call builds a new LiveData that already holds true, so separate callers never share
        // one instance.
        return MutableLiveData<Boolean>(true)
    }

    override fun getUserName(): String {
        return StringDecoder.decode(byteArrayOf(), 146)
    }

    override fun attachActivity(activity: Activity) {

    }

    override fun resumeActivity(activity: Activity) {

    }

    override fun detachActivity(activity: Activity) {

    }

    override fun clearSession() {

    }


    /**
     * The same instance is returned on every call, and nothing in this class writes to it, so it
     * holds no value until a caller sets one.
     */
    override fun getPrivacyState(): MutableLiveData<Boolean> {
        return consentLiveData
    }

    override fun setRetryCount(count: Int) {
    }

    override fun getRetryCount(): Int {
        return -1
    }

    override fun reset() {
    }

    override fun getBrand(): String {
        return TextDecoder.decode(byteArrayOf(), 232)
    }

    override fun getRegion(): String {
        return ""
    }

    override fun getModel(): String = Build.MODEL
}
