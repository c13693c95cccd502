package app.locator.settings

import app.core.FragmentRouter
import app.locator.ServiceLocator
import app.locator.settings.provider.SettingsProvider

/**
 * Settings values read from the provider that [ProviderHolder] supplies for the application.
 * Each value is empty when no provider is available.
 */
object SettingsStore {

    fun getSettingsProvider(): SettingsProvider? =
        sessionHelper?.findProvider(FragmentRouter.getApplication())

    fun getAccessToken(): String = getSettingsProvider()?.accessToken() ?: ""

    fun getRefreshToken(): String = getSettingsProvider()?.refreshToken() ?: ""

    fun getUserName(): String = getSettingsProvider()?.userName() ?: ""

    fun getLocale(): String = getSettingsProvider()?.locale() ?: ""

    fun getRegion(): String = getSettingsProvider()?.region() ?: ""

    fun getDeviceId(): String = getSettingsProvider()?.deviceId() ?: ""

    private val lazyStore = lazy { ServiceLocator.getInstance(ProviderHolder::class.java) }
    val sessionHelper: ProviderHolder?
        get() = lazyStore.value
}
