package app.common.base.config.constants

/**
 * Keys of the app settings' session and switch in the key-value store.
 */
object ConfigConstants {

    fun getSessionKey(): String = "settings_session"

    fun getEnabledKey(): String = "settings_enabled"
}
