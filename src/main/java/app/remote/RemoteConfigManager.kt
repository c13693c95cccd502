package app.remote

import app.ui.config.model.ConfigData

/** The remote config whose items the system-info list counts; null until one is set. */
class RemoteConfigManager private constructor() {
    @JvmField
    var configData: ConfigData? = null

    fun getConfigData(): ConfigData? = configData

    companion object {
        private val INSTANCE = RemoteConfigManager()

        @JvmStatic
        fun getInstance(): RemoteConfigManager = INSTANCE
    }
}
