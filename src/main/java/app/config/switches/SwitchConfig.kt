package app.config.switches

import app.cache.store2.KvStore

/** Feature switches, kept in the app's key-value store. */
object SwitchConfig {

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = KvStore.getBoolean(key, defaultValue)
}
