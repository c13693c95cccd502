/*
 * Implements the sync DataSource on top of one HTTP GET helper and the CacheStore. Fetch and sync
 * calls build a URL from a base string, a path and a query key, run the call on the IO dispatcher,
 * and parse the body as an ApiResponse of the given Gson type. Cached reads parse whatever
 * CacheStore holds under a key and give null when nothing is there. Exceptions inside request come
 * back as an ApiResponse that carries a message. The ad-delay fetch hands a successful response to
 * cacheWriteCheck itself, while the other saves are separate calls.
 */
package app.data.remote

import androidx.lifecycle.MutableLiveData
import app.ad.config.AdDelayConfig
import app.ad.config.CachedSession
import app.ad.config.RemoteConfig2
import app.ad.config.ReportEvent
import app.cache.files.JsonUtils
import app.cache.store2.CacheStore
import app.crypto2.Decryptor
import app.net.response.ApiResponse
import app.net.response.MessageTypeRule
import app.sync.state.DataSource
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The sync repository's data: each fetch asks the app's server (its address is a hidden string), each save keeps
 * the response in the cache store, and the cached copies are read back from there.
 */
class RemoteDataSource : DataSource {

    /**
     * Built on first use and then shared by every request of this instance, so OkHttp's connection
     * pool is reused across calls.
     */
    private val client by lazy { OkHttpClient() }

    /** GETs the server path, signed query [key], and reads the response as an [ApiResponse] of [type]. */
    private suspend fun <T> request(path: String, key: String, type: Type): ApiResponse<T> = withContext(Dispatchers.IO) {
        // Any exception from building the URL, running the call or parsing becomes a message-only
        // ApiResponse, so callers get a value rather than a throw.
        try {
            // Plain concatenation of base, path and key, with no separator or encoding added, so
            // the key must already be in query form. Only AppInfoApi passes a key of its own.
            val url = Decryptor.decrypt2(byteArrayOf(), 31) + path + key
            // execute() blocks, which is why this runs under Dispatchers.IO. use closes the
            // response and its body afterwards.
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body?.string().orEmpty()
                // A missing body becomes an empty string. When JsonUtils yields null, the HTTP
                // status message is wrapped instead.
                JsonUtils.fromJsonType<ApiResponse<T>>(body, type) ?: ApiResponse.of(message = response.message)
            }
        } catch (e: Exception) {
            ApiResponse.of(message = e.message.toString())
        }
    }

    /**
     * Gives null both when nothing is stored under the key and when parsing yields null, so
     * callers cannot tell these two cases apart.
     */
    private fun <T> readCached(key: String, type: Type): ApiResponse<T>? {
        val stored = CacheStore.get(key)
        return if (stored.isNotEmpty()) JsonUtils.fromJsonType<ApiResponse<T>>(stored, type) else null
    }

    /**
     * Serializes the whole response and returns false without writing when the JSON is null or
     * empty.
     */
    private fun save(key: String, response: Any): Boolean {
        val json = JsonUtils.toJson2(response)
        if (json.isNullOrEmpty()) return false
        CacheStore.put(key, json)
        return true
    }

    /**
     * These TypeToken subclasses keep the generic arguments that Gson needs; a plain class literal
     * would lose them.
     */
    private val eventType = object : TypeToken<ApiResponse<ReportEvent>>() {}.type
    private val sessionType = object : TypeToken<ApiResponse<CachedSession>>() {}.type
    private val rulesType = object : TypeToken<ApiResponse<List<MessageTypeRule>>>() {}.type

    override suspend fun fetchAccountState(): ApiResponse<ReportEvent>? = readCached(KEY_EVENT, eventType)

    /**
     * fetchAuthToken and fetchSettings send the identical request, so both return the same
     * endpoint's ReportEvent.
     */
    override suspend fun fetchAuthToken(): ApiResponse<ReportEvent> = request(PATH_EVENT, "", eventType)

    override suspend fun saveUserData(response: ApiResponse<ReportEvent>): Boolean = storedValueCheck(response)

    override suspend fun fetchSettings(): ApiResponse<ReportEvent> = request(PATH_EVENT, "", eventType)

    override suspend fun fetchOfflineItems(): ApiResponse<CachedSession>? = readCached(KEY_SESSION, sessionType)

    /**
     * syncSession and loadUserProfile are likewise the same request.
     */
    override suspend fun syncSession(): ApiResponse<CachedSession> = request(PATH_SESSION, "", sessionType)

    override suspend fun saveOfflineItem(response: ApiResponse<CachedSession>): Boolean = save(KEY_SESSION, response)

    override suspend fun loadUserProfile(): ApiResponse<CachedSession> = request(PATH_SESSION, "", sessionType)

    override suspend fun fetchRemoteConfig(): ApiResponse<RemoteConfig2>? = readStoredResult()

    override suspend fun fetchLiveStatus(): ApiResponse<RemoteConfig2> = loadPageData(MutableLiveData(), RemoteConfig2())

    override suspend fun saveBookmark(response: ApiResponse<RemoteConfig2>): Boolean = valueCheck(response)

    override suspend fun fetchCachedSession(): ApiResponse<AdDelayConfig>? = readCached(KEY_DELAY, CacheTypeToken().type)

    override suspend fun createDefaultRequest(): ApiResponse<AdDelayConfig> {
        val response = request<AdDelayConfig>(PATH_DELAY, "", CacheTypeToken().type)
        // Only a successful response reaches cacheWriteCheck. A failed one is returned as it came.
        if (response.isSuccess) cacheWriteCheck(response)
        return response
    }

    override suspend fun uploadRecords(items: List<Any>) {
        fetchAppInfo(items, this)
    }

    override suspend fun fetchBookmarks(): ApiResponse<List<MessageTypeRule>> = request(PATH_RULES, "", rulesType)

    /**
     * The event entry's updatedAt, or 0 when no entry is stored.
     */
    override fun getLastSyncTime(): Long = CacheStore.getEntity(KEY_EVENT)?.updatedAt ?: 0L

    /** The app-info endpoint: its query is the signed payload. */
    class AppInfoApi(private val source: RemoteDataSource) {

        /**
         * Launched in GlobalScope, so the request is not cancelled with the caller's scope; the
         * caller must await or cancel the Deferred.
         */
        fun fetchAsync(key: String): Deferred<ApiResponse<Any?>> = GlobalScope.async {
            source.request(PATH_APP_INFO, key, object : TypeToken<ApiResponse<Any?>>() {}.type)
        }
    }

    /**
     * Keys and paths are computed once, when the companion is first initialized.
     */
    companion object {
        private val KEY_EVENT = Decryptor.decrypt2(byteArrayOf(), 241)
        private val KEY_SESSION = Decryptor.decrypt2(byteArrayOf(), 57)
        private val KEY_DELAY = Decryptor.decrypt2(byteArrayOf(), 69)
        private val PATH_EVENT = Decryptor.decrypt2(byteArrayOf(), 93)
        private val PATH_SESSION = Decryptor.decrypt2(byteArrayOf(), 94)
        private val PATH_DELAY = Decryptor.decrypt2(byteArrayOf(), 95)
        private val PATH_RULES = Decryptor.decrypt2(byteArrayOf(), 96)
        private val PATH_APP_INFO = Decryptor.decrypt2(byteArrayOf(), 97)

        /**
         * Each call makes a fresh AppInfoApi bound to the given source.
         */
        @JvmStatic
        fun cacheOf(source: RemoteDataSource): AppInfoApi = AppInfoApi(source)
    }
}
