/*
 * Each getter returns one signed-in account value as a non-null String, tokens included.
 */
package app.locator.settings.provider

/** The signed-in account's settings. */
interface SettingsProvider {
    fun accessToken(): String

    fun refreshToken(): String

    fun userName(): String

    fun locale(): String

    fun region(): String

    fun deviceId(): String
}
