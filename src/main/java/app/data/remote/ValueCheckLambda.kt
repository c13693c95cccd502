/*
 * Serializes a RemoteConfig2 response and caches it in CacheStore, returning false without writing
 * when serialization gives null or empty text.
 */
package app.data.remote

import app.ad.config.RemoteConfig2
import app.cache.files.JsonUtils
import app.cache.store2.CacheStore
import app.net.response.ApiResponse
import com.s.j.StringDecoder

val valueCheck: (ApiResponse<RemoteConfig2>) -> Boolean = { response ->
    val json = JsonUtils.toJson2(response)
    if (json != null && json.isNotEmpty()) {
        CacheStore.instance.put(StringDecoder.decode(byteArrayOf(), 3), json); true
    } else false
}
