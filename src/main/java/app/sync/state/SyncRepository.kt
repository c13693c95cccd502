/*
 * Keeps one shared repository that loads four kinds of API response through a lazily created data
 * source and exposes them as LiveData. Each refresh method reads a cached response first unless
 * forced, makes a request when that read is missing or failed, and saves any successful result. It
 * then picks one response and posts it. An error is posted only while the holder has no value, so
 * an error never replaces a value that is already there. The plain getters read whatever the
 * holders currently contain.
 */
package app.sync.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ad.config.AdDelayConfig
import app.ad.config.CachedSession
import app.ad.config.ReportEvent
import app.ad.config.RemoteConfig2
import app.cache.store.SyncClock
import app.counter.AnalyticsTracker
import app.data.remote.RemoteDataSource
import app.logging.core.Logger2
import app.net.response.ApiResponse
import app.prefs2.PrefsFacade
import app.strings.StringCodec
import app.sync.worker2.CounterWorker
import app.sync.worker2.CacheWorker
import app.sync.worker2.TimedResult
import com.strings.decoder.StringDecoder
import java.util.concurrent.TimeUnit

/**
 * The constructor is private, so the only instance is the one built lazily in the companion and
 * returned by getInstance.
 */
class SyncRepository private constructor() {

    /**
     * The data source is built on the first call to cacheHolder(), and every later call in this
     * instance reuses it.
     */
    private val cacheHolder: Lazy<DataSource> = lazy { RemoteDataSource() }

    private fun cacheHolder(): DataSource = cacheHolder.value

    private var _detail = MutableLiveData<ApiResponse<ReportEvent>>()
    val detail: LiveData<ApiResponse<ReportEvent>> = _detail
    private var _result = MutableLiveData<ApiResponse<CachedSession>>()
    val result: LiveData<ApiResponse<CachedSession>> = _result
    private var _summary = MutableLiveData<ApiResponse<RemoteConfig2>>()
    val summary: LiveData<ApiResponse<RemoteConfig2>> = _summary
    private var _state = MutableLiveData<ApiResponse<AdDelayConfig>>()
    val state: LiveData<ApiResponse<AdDelayConfig>> = _state
    /**
     * The cached read runs only when forceRefresh is false. When it is true, accountStateResponse
     * stays null, so the request below always runs.
     */
    suspend fun refreshState(forceRefresh: Boolean = false): Boolean {
        Logger2.LogPrinter.log(
            StringDecoder.decode(byteArrayOf(), 171),
            StringDecoder.decode(byteArrayOf(), 121) + forceRefresh
        )
        var accountStateResponse: ApiResponse<ReportEvent>? = null
        var defaultRequestResponse: ApiResponse<ReportEvent>? = null
        var Crequest: ApiResponse<ReportEvent>? = null
        if (!forceRefresh) {
            accountStateResponse = cacheHolder().fetchAccountState()
            Logger2.LogPrinter.log(
                StringCodec.decode(byteArrayOf(), 234),
                StringCodec.decode(byteArrayOf(), 89) + accountStateResponse?.code
            )
        }
        // The request is made only when the cached read gave nothing or an error. A good cached
        // response skips the rest of this block and is chosen at the second branch of the when.
        if (accountStateResponse == null || accountStateResponse.isError) {
            val response = cacheHolder().fetchAuthToken()
            defaultRequestResponse = response
            val defaultRequestSuccess = !response.isError
            // The outcome is stored with the current time before branching, so failed attempts are
            // recorded as well as successful ones.
            CounterWorker.saveState(TimedResult(System.currentTimeMillis(), defaultRequestSuccess))

            if (defaultRequestSuccess) {
                val saved = cacheHolder().saveUserData(response)
                Logger2.LogPrinter.log(
                    StringCodec.decode(byteArrayOf(), 177),
                    StringDecoder.decode(byteArrayOf(), 35) + saved
                )
            } else {
                // When a non-error detail is already published, no fallback request is made. The
                // failed response then reaches finalResult, but the post check leaves the existing
                // value in place.
                val currentDetail = getDetailValue()
                if (currentDetail != null && !currentDetail.isError) {
                    Logger2.LogPrinter.log(
                        StringCodec.decode(byteArrayOf(), 134),
                        StringDecoder.decode(byteArrayOf(), 96)
                    )
                } else {
                    // The value from getCachedOffset is compared with the 30-minute TTL of
                    // 1,800,000 ms. A value of 1,800,000 calls fetchSettings, while 1,799,999
                    // builds a local response carrying only a message.
                    val lastUpdated = SyncClock.initialize().getCachedOffset()
                    Logger2.LogPrinter.log(
                        StringDecoder.decode(byteArrayOf(), 104),
                        StringDecoder.decode(byteArrayOf(), 94) + lastUpdated +
                            StringCodec.decode(byteArrayOf(), 189) + CACHE_TTL_MILLIS
                    )
                    Crequest = if (lastUpdated >= CACHE_TTL_MILLIS) {
                        cacheHolder().fetchSettings()
                    } else {
                        // cache still valid, no need to update
                        ApiResponse.of(message = StringDecoder.decode(byteArrayOf(), 155))
                    }
                }
            }
        }
        // prefer the fresh response, then the checked one, then the fallback
        val finalResult = when {
            // finalResult can never be null here. If the cached response is null or an error, the
            // request above has already set defaultRequestResponse, and the else branch returns
            // that failed response.
            defaultRequestResponse != null && !defaultRequestResponse.isError -> defaultRequestResponse
            accountStateResponse != null && !accountStateResponse.isError -> accountStateResponse
            Crequest != null && !Crequest.isError -> {
                // Completion is logged only when the fallback response is the one chosen.
                AnalyticsTracker.logRequestComplete()
                Crequest
            }
            else -> defaultRequestResponse
        }
        // Posting is skipped only when a value already exists and finalResult is an error. For
        // example, an error is posted on the first run but not over an earlier success. postValue
        // delivers later on the main thread, so getDetailValue may not show this value yet.
        if (getDetailValue() == null || (finalResult != null && !finalResult.isError)) {
            _detail.postValue(finalResult)
        }
        // Failure is reported whenever the chosen response is not isSuccess. It uses the request
        // and fallback messages, or decoded defaults when either of them is null.
        if (finalResult == null || !finalResult.isSuccess) {
            AnalyticsTracker.logFailure(
                defaultRequestResponse?.message ?: StringDecoder.decode(byteArrayOf(), 81),
                Crequest?.message ?: StringDecoder.decode(byteArrayOf(), 65)
            )
        }
        Logger2.LogPrinter.log(
            StringDecoder.decode(byteArrayOf(), 96),
            StringDecoder.decode(byteArrayOf(), 254) + (finalResult != null)
        )
        Logger2.LogPrinter.logObject(StringCodec.decode(byteArrayOf(), 207), finalResult)
        // This is true on every path that completes, because finalResult is never null.
        return finalResult != null
    }

    /**
     * Follows the same steps as refreshState. It uses the offline-items read, syncSession,
     * CacheWorker, the fallback offset, loadUserProfile and the result holder.
     */
    suspend fun refreshDetail(forceRefresh: Boolean = false): Boolean {
        Logger2.LogPrinter.log(
            StringDecoder.decode(byteArrayOf(), 164),
            StringCodec.decode(byteArrayOf(), 48) + forceRefresh
        )
        var checkResponse: ApiResponse<CachedSession>? = null
        var defaultRequestResponse: ApiResponse<CachedSession>? = null
        var Crequest: ApiResponse<CachedSession>? = null
        if (!forceRefresh) {
            // Not run when forced, so checkResponse stays null and syncSession always runs.
            checkResponse = cacheHolder().fetchOfflineItems()
            Logger2.LogPrinter.log(
                StringCodec.decode(byteArrayOf(), 114),
                StringCodec.decode(byteArrayOf(), 183) + checkResponse
            )
        }
        if (checkResponse == null || checkResponse.isError) {
            val response = cacheHolder().syncSession()
            defaultRequestResponse = response
            val success = !response.isError
            CacheWorker.saveRecord(TimedResult(System.currentTimeMillis(), success))

            if (success) {
                val saved = cacheHolder().saveOfflineItem(response)
                Logger2.LogPrinter.log(
                    StringCodec.decode(byteArrayOf(), 159),
                    StringDecoder.decode(byteArrayOf(), 29) + saved
                )
            } else {
                // An existing non-error result stops the fallback request, and the failed sync
                // response is then not posted over it.
                val currentDetail = getResultValue()
                if (currentDetail != null && !currentDetail.isError) {
                    Logger2.LogPrinter.log(
                        StringCodec.decode(byteArrayOf(), 50),
                        StringCodec.decode(byteArrayOf(), 139)
                    )
                } else {
                    val lastUpdated = SyncClock.initialize().getFallbackOffset()
                    Logger2.LogPrinter.log(
                        StringCodec.decode(byteArrayOf(), 93),
                        StringDecoder.decode(byteArrayOf(), 144) + lastUpdated +
                            StringDecoder.decode(byteArrayOf(), 82) + CACHE_TTL_MILLIS
                    )
                    // The 30-minute TTL applies the same way: a value of 1,800,000 ms or more
                    // loads the profile, and anything less yields the local message response.
                    Crequest = if (lastUpdated >= CACHE_TTL_MILLIS) {
                        cacheHolder().loadUserProfile()
                    } else {
                        // cache still valid, no need to update
                        ApiResponse.of(message = StringCodec.decode(byteArrayOf(), 43))
                    }
                }
            }
        }
        // prefer the fresh response, then the checked one, then the fallback
        val finalResult = when {
            defaultRequestResponse != null && !defaultRequestResponse.isError -> defaultRequestResponse
            checkResponse != null && !checkResponse.isError -> checkResponse
            Crequest != null && !Crequest.isError -> {
                AnalyticsTracker.logStatusChange()
                Crequest
            }
            else -> defaultRequestResponse
        }
        Logger2.LogPrinter.log(
            StringCodec.decode(byteArrayOf(), 156),
            StringDecoder.decode(byteArrayOf(), 106) + finalResult
        )
        // The chosen response is logged before this check, so the log shows it even when the check
        // below does not post it.
        if (getResultValue() == null || (finalResult != null && !finalResult.isError)) {
            _result.postValue(finalResult)
        }

        if (finalResult == null || !finalResult.isSuccess) {
            AnalyticsTracker.logKeyValue(
                defaultRequestResponse?.message ?: StringCodec.decode(byteArrayOf(), 255),
                Crequest?.message ?: StringCodec.decode(byteArrayOf(), 37)
            )
        }
        Logger2.LogPrinter.logObject(StringDecoder.decode(byteArrayOf(), 194), finalResult)
        // Always true for the same reason as in refreshState: the sync request runs whenever the
        // checked response is null or an error.
        return finalResult != null
    }


    /**
     * Has no fallback request. A good cached config is used as it is, and otherwise the
     * live-status response is used whether or not it failed.
     */
    suspend fun refreshSummary(forceRefresh: Boolean = false): Boolean {
        Logger2.LogPrinter.log(
            StringCodec.decode(byteArrayOf(), 43),
            StringDecoder.decode(byteArrayOf(), 1) + forceRefresh
        )
        val cached = if (!forceRefresh) cacheHolder().fetchRemoteConfig().also {
            Logger2.LogPrinter.log(
                StringDecoder.decode(byteArrayOf(), 72),
                StringDecoder.decode(byteArrayOf(), 226) + it?.code
            )
        } else null
        val response = if (cached != null && !cached.isError) cached else {
            val fresh = cacheHolder().fetchLiveStatus()
            if (!fresh.isError) {
                // The current time is stored in prefs only after a successful live-status request,
                // before the result is saved.
                PrefsFacade.setLong(StringCodec.decode(byteArrayOf(), 105), System.currentTimeMillis())
                val saved = cacheHolder().saveBookmark(fresh)
                Logger2.LogPrinter.log(
                    StringDecoder.decode(byteArrayOf(), 163),
                    StringDecoder.decode(byteArrayOf(), 59) + saved
                )
            }
            fresh
        }
        // This follows the same rule as the other holders: an error is posted only when the
        // summary holder is empty.
        if (getSummaryValue() == null || (response != null && !response.isError)) {
            _summary.postValue(response)
        }
        Logger2.LogPrinter.logFormattedBody(
            StringCodec.decode(byteArrayOf(), 248),
            StringDecoder.decode(byteArrayOf(), 147) + response
        )
        // The response is non-null on both branches, so this returns true whenever no exception is
        // thrown.
        return response != null
    }


    /**
     * Returns only the data part. It is null when the cached session call returns null or carries
     * no data, and nothing is posted to the state holder.
     */
    suspend fun loadState(): AdDelayConfig? {
        return cacheHolder().fetchCachedSession()?.data
    }

    /**
     * This also bypasses the state holder and returns the default request's data directly.
     */
    suspend fun fetchSummary(): AdDelayConfig? {
        return cacheHolder().createDefaultRequest().data
    }

    /**
     * Returns true once uploadRecords returns. Any exception it throws propagates to the caller.
     */
    suspend fun saveItems(items: List<Any>): Boolean {
        Logger2.LogPrinter.log(
            StringDecoder.decode(byteArrayOf(), 221),
            StringCodec.decode(byteArrayOf(), 59)
        )
        cacheHolder().uploadRecords(items)
        return true
    }

    suspend fun clearAll(): Boolean {
        Logger2.LogPrinter.log(
            StringCodec.decode(byteArrayOf(), 64),
            StringDecoder.decode(byteArrayOf(), 189)
        )
        // applyRule runs on each returned item. When the response has null data, no item is
        // touched.
        val response = cacheHolder().fetchBookmarks().also { res ->
            res.data?.forEach { track -> track.applyRule() }
        }
        Logger2.LogPrinter.logFormattedBody(
            StringCodec.decode(byteArrayOf(), 55),
            StringCodec.decode(byteArrayOf(), 155) + response
        )
        // Counts as success when either isSuccess or isOk holds.
        return response.isSuccess || response.isOk
    }

    fun getCacheTimestamp(): Long {
        return cacheHolder().getLastSyncTime()
    }

    /**
     * Reads the latest value set on the holder. A value still pending from postValue is not
     * visible until the main thread applies it.
     */
    fun getSummaryData(): RemoteConfig2? {
        return summary.value?.data
    }

    fun getDetailData(): ReportEvent? {
        return detail.value?.data
    }

    fun getResultData(): CachedSession? {
        return _result.value?.data
    }

    fun getStateData(): AdDelayConfig? {
        return _state.value?.data
    }

    fun getDetailValue(): ApiResponse<ReportEvent>? {
        return _detail.value
    }

    fun getResultValue(): ApiResponse<CachedSession>? {
        return _result.value
    }

    fun getSummaryValue(): ApiResponse<RemoteConfig2>? {
        return _summary.value
    }

    fun getStateValue(): ApiResponse<AdDelayConfig>? {
        return _state.value
    }

    companion object {

        private val TAG = StringCodec.decode(byteArrayOf(), 117)
        /**
         * This is 30 minutes, or 1,800,000 ms. Both refresh methods compare their stored offset
         * against it.
         */
        private val CACHE_TTL_MILLIS = TimeUnit.MINUTES.toMillis(30)
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
         * create only one repository.
         */
        private val shared by lazy { SyncRepository() }

        @JvmStatic
        fun getInstance(): SyncRepository {
            return shared
        }
    }
}
