package app.ad

import app.sync.state.SyncRepository
import com.google.gson.Gson

/**
 * The remote config as the app holds it.
 */
object ConfigSource {

    /** The synced session's config as JSON; empty before the first sync. */
    fun getCachedConfig(): String = SyncRepository.getInstance().getResultData()?.let { Gson().toJson(it) } ?: ""
}
