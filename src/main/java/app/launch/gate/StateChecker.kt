/*
 * Answers yes/no questions about stored configuration and session flags by reading ConfigStore and
 * AppSession.
 */
package app.launch.gate

import app.ad.config.ConfigStore
import app.cache2.AppSession
import app.crypto2.Decryptor
import com.support.text.StringDecoder

object StateChecker {

    fun isEmptyOrDefault(): Boolean {
        val value = ConfigStore.getString(StringDecoder.decode(byteArrayOf(), 178))
        // An empty stored value counts the same as the decoded default.
        return value == "" || value == Decryptor.decrypt(byteArrayOf(), 27)
    }

    fun isFeatureEnabled(): Boolean = AppSession.isFlagEnabled()

    fun isSessionInvalid(): Boolean {
        val config = ConfigStore.getConfigData()
        // A missing config counts as invalid, so isBlocked returns true whenever no config is
        // loaded.
        return config == null || !config.isValid()
    }

    fun isBlocked(): Boolean = isFeatureEnabled() || isSessionInvalid()

    fun isDefaultMode(): Boolean =
        ConfigStore.getString(StringDecoder.decode(byteArrayOf(), 186)) == Decryptor.decrypt(byteArrayOf(), 33)
}
