package app.ad.config

import app.ads.config3.AdConfig
import com.google.gson.annotations.SerializedName

/** The session the app syncs from its server: the remote config map and the ad config. */
class CachedSession {
    @SerializedName("config")
    private var configValues: Map<String, String>? = null

    @SerializedName("adConfig")
    var adConfig: AdConfig? = null

    fun getConfigValues(): Map<String, String>? = configValues

    /** Whether the server's config arrived. */
    fun isValid(): Boolean = configValues != null
}
