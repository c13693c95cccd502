package app.locator.settings

import android.app.Application
import app.locator.settings.provider.SettingsProvider

/** The service (found through the service locator) that hands out the account settings of the application. */
interface ProviderHolder {
    fun findProvider(application: Application): SettingsProvider?
}
