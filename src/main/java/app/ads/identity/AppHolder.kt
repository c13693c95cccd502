/*
 * Keeps one process-wide AppHolder whose AppInfo can be swapped with setAppInfo; until then
 * getAppInfo returns a lazily created SdkIdProvider.
 */
package app.ads.identity

import app.ads.identity.impl.SdkIdProvider
import app.player.info.AppInfo
import com.strings.codec.StringDecoder

class AppHolder {
    private var actContext: AppInfo? = null

    private val defaultProviderImpl: AppInfo by lazy {
        SdkIdProvider()
    }

    fun setAppInfo(appInfo: AppInfo) {
        actContext = appInfo
    }

    // 未设置时返回默认实现
    fun getAppInfo(): AppInfo {
        // Reading the field once into a local keeps the null check and the returned value
        // consistent.
        val current = actContext
        return current ?: defaultProviderImpl
    }

    companion object {
        @JvmStatic
        val instance: AppHolder
            get() = holdInstance

        private val holdInstance: AppHolder by lazy { AppHolder() }

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 136)
    }
}
