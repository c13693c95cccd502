package app.sync.state

import app.ad.config.AdDelayConfig
import app.ad.config.CachedSession
import app.ad.config.RemoteConfig2
import app.ad.config.ReportEvent
import app.net.response.ApiResponse
import app.net.response.MessageTypeRule

/**
 * Where [SyncRepository] gets and keeps its data: each `fetch`/`load` reads the cached copy or asks the server,
 * each `save` writes a fresh response to the cache.
 */
interface DataSource {
    suspend fun fetchAccountState(): ApiResponse<ReportEvent>?
    suspend fun fetchAuthToken(): ApiResponse<ReportEvent>
    suspend fun saveUserData(response: ApiResponse<ReportEvent>): Boolean
    suspend fun fetchSettings(): ApiResponse<ReportEvent>
    suspend fun fetchOfflineItems(): ApiResponse<CachedSession>?
    suspend fun syncSession(): ApiResponse<CachedSession>
    suspend fun saveOfflineItem(response: ApiResponse<CachedSession>): Boolean
    suspend fun loadUserProfile(): ApiResponse<CachedSession>
    suspend fun fetchRemoteConfig(): ApiResponse<RemoteConfig2>?
    suspend fun fetchLiveStatus(): ApiResponse<RemoteConfig2>
    suspend fun saveBookmark(response: ApiResponse<RemoteConfig2>): Boolean
    suspend fun fetchCachedSession(): ApiResponse<AdDelayConfig>?
    suspend fun createDefaultRequest(): ApiResponse<AdDelayConfig>
    suspend fun uploadRecords(items: List<Any>)
    suspend fun fetchBookmarks(): ApiResponse<List<MessageTypeRule>>
    fun getLastSyncTime(): Long
}
