/*
 * Serializes an ad-delay config response to JSON and stores it in CacheStore under a fixed key.
 */
package app.data.remote

import app.ad.config.AdDelayConfig
import app.cache.files.JsonUtils
import app.cache.store2.CacheStore
import app.net.response.ApiResponse
import com.strings.codec.StringDecoder

/**
 * Stores [response] as JSON in [CacheStore]; returns whether anything was written.
 */
internal suspend fun cacheWriteCheck(response: ApiResponse<AdDelayConfig>): Boolean {
    val payload = JsonUtils.toJson2(response)
    var isAdded = false
    // A null or empty serialization skips the write and returns false.
    if (!payload.isNullOrEmpty()) {
        CacheStore.putString(StringDecoder.decode(byteArrayOf(), 69), payload)
        isAdded = true
    }
    return isAdded
}
