package app.ad.config

import app.ads.config3.AdConfig
import app.ads.config3.TabConfig
import app.ui.debug.panel.config.model.*
import com.google.gson.annotations.SerializedName

/** The session the app syncs from its server: the remote config map and the ad config. */
class CachedSession {
    @SerializedName("config")
    private var configValues: Map<String, String>? = null

    @SerializedName("adConfig")
    var adConfig: AdConfig? = null

    /** How long an install session after an ad's download lasts. */
    @SerializedName("sessionConfig")
    var sessionConfig: SessionConfig? = null

    var actionConfig: ActionConfig? = null
    var categoryInfo: CategoryInfo? = null
    var typeConfig: TypeConfig? = null
    var commandConfig: CommandConfig? = null
    var extraConfig: ExtraConfig? = null
    var methodEntries: List<MethodEntry>? = null
    var createInfo: CreateInfo? = null
    /** The tabs of the main screen (up to four). */
    var tabConfig: TabConfig? = null

    class SessionConfig {
        @SerializedName("intervalSeconds")
        var intervalSeconds: Long = 0
    }

    fun getConfigValues(): Map<String, String>? = configValues

    /** Whether the server's config arrived. */
    fun isValid(): Boolean = configValues != null
}
