/*
 * Merges every AppHolder's config map into one shared map on first access and serves typed lookups
 * from it.
 */
package app.constants

import app.core.DebugLog
import app.crypto2.Decryptor
import app.locator.ServiceLocator

object ModuleConfigs {

    val configs = HashMap<String,Any>()

    init {
        loadConfigs()
    }

    fun loadConfigs() {
        ServiceLocator.getAll(AppHolder::class.java).forEach {
            // Later holders overwrite earlier ones when keys repeat.
            configs.putAll(it.getConfig())
        }

        DebugLog.logVerbose(Decryptor.decrypt2(byteArrayOf(), 37) + configs.toString())
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(key: String): T {
        return configs[key] as T
    }
}
