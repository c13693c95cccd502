/*
 * Resolves one AdResponse, preferring a JSON copy stored in MMKV and otherwise querying the ad
 * service with device identifiers, then publishes it through a LiveData. getUser reads the cache
 * and, on a miss, runs the remote fetch, which stores some responses in MMKV; publishCachedUser
 * only publishes a cached copy. The MMKV instance and Gson are created lazily on first use, and
 * LiveData writes run on the main dispatcher.
 */
package app.user.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.s.j.StringDecoder
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.crypto2.Decryptor
import app.ad.api.AdServiceProvider
import app.ad.api.ConsentState
import app.ad.api.model.AdResponse
import app.cache2.AnalyticsBridge
import app.cache2.AppSession
import app.base.core.lib.common.context.AppContextHolder
import app.device.identity.DeviceIdProvider
import app.file.ManifestMetaData
import app.base.core.lib.util.log.LogRegistry
import retrofit2.HttpException

/**
 * UserSession — loads the stored response from MMKV or fetches it from the service,
 * and publishes it through LiveData.
 */
object UserSession {

    private val mmkvLazy = lazy { MMKV.mmkvWithID(Decryptor.decrypt2(byteArrayOf(), 45)) }
    private val gsonLazy = lazy { AppContextHolder.gsonProvider().gson() }
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val mmkv: MMKV
        get() = mmkvLazy.value

    private val gson: Gson
        get() = gsonLazy.value

    private val userLiveData = MutableLiveData<AdResponse?>()
    private val decodedConstant = decode(235)

    val config: LogRegistry.Logger2
        get() = LogRegistry.getByName(decode(176))


    val userData: LiveData<AdResponse?>
        get() = userLiveData

    /**
     * Suspends until a value is resolved; a null result from a cache miss followed by a failed
     * fetch is still posted, setting the LiveData to null.
     */
    suspend fun getUser(): AdResponse? {
        val cached = loadCachedUser()
        val result = cached ?: fetchUserRemote()
        withContext(Dispatchers.Main) {
            userLiveData.value = result
        }
        return result
    }

    /**
     * Returns whether a cached response exists; the LiveData update is dispatched through the main
     * scope, so observers see it after this returns.
     */
    fun publishCachedUser(): Boolean {
        val cached = loadCachedUser()
        if (cached != null) {
            scope.launch { userLiveData.value = cached }
            return true
        }
        return false
    }

    private fun loadCachedUser(): AdResponse? {
        val str = mmkv.getString(Decryptor.decrypt2(byteArrayOf(), 163), "")
        // getString may return null or the empty default, and both count as a cache miss.
        if (str.isNullOrEmpty()) return null
        return try {
            gson.fromJson(str, AdResponse::class.java)
        } catch (e: Exception) {
            null
        }
    }

    private suspend fun fetchUserRemote(): AdResponse? = withContext(Dispatchers.Default) {
        try {
            val app = AppContextHolder.application
            val sToken = ManifestMetaData.getMetaOrDefault(app, Decryptor.decrypt2(byteArrayOf(), 191), "")
            var uid = DeviceIdProvider.INSTANCE.getDeviceId()
            val oaid = AppSession.getOaid()
            val osVer = AppSession.getOsVersion()
            // Missing ids fall back to the OS value; a missing device id is replaced by oaid
            val id1: String
            if (uid.isEmpty()) {
                id1 = osVer
                uid = oaid
            } else {
                id1 = uid
            }
            // Example: uid empty and oaid "ab" gives id1 = OS version and id2 = "ab"; uid "x" and
            // oaid empty gives id1 = "x" and id2 = OS version.
            val id2 = if (oaid.isEmpty()) osVer else uid

            val api = AdServiceProvider.getAdService()
            val res = api.queryAttribution(
                sToken, decode(217),
                id2.uppercase(),
                id1.uppercase(),
                if (oaid.isEmpty()) null else oaid.uppercase()
            )
            val result = res.info?.result
            // Only responses whose result matches one of two values are logged and written to
            // MMKV; any other response is returned without being stored.
            if (result == decode(102) || result == decode(173)) {
                AnalyticsBridge.log(Decryptor.decrypt2(byteArrayOf(), 249), mapOf(Decryptor.decrypt2(byteArrayOf(), 90) to if (res.info?.result == decode(160)) decode(153) else decode(166)))
                mmkv.putString(decode(184), gson.toJson(res))
                res
            } else res
        } catch (e: Exception) {
            // Any failure yields null; an HTTP error also passes its status code to ConsentState.
            e.printStackTrace(); if (e is HttpException) ConsentState.persistEnabledFlag(e.code())
            null
        }
    }

    /**
     * A null user or missing info gives false.
     */
    fun hasExpectedResult(user: AdResponse?): Boolean = user?.info?.result == Decryptor.decrypt2(byteArrayOf(), 120)

    private fun decode(idx: Int): String {
        return StringDecoder.decode(byteArrayOf(), idx)
    }
}
