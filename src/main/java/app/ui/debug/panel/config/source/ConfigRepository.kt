package app.ui.debug.panel.config.source

import app.ad.config.ConfigStore

/** The config store once the session's config has been synced, else null. */
object ConfigRepository {
    @JvmStatic
    fun current(): ConfigStore? = if (ConfigStore.getConfigData() != null) ConfigStore else null
}
