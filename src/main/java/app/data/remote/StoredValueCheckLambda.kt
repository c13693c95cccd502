/*
 * Serializes a ReportEvent response to JSON and stores it in CacheStore, returning true only when
 * non-empty text was written.
 */
package app.data.remote

import app.ad.config.ReportEvent
import app.cache.files.JsonUtils
import app.cache.store2.CacheStore
import app.crypto2.Decryptor
import app.net.response.ApiResponse

val storedValueCheck: (ApiResponse<ReportEvent>) -> Boolean = { response ->
    val json = JsonUtils.toJson2(response)
    if (json != null && json.isNotEmpty()) {
        CacheStore.instance.put(Decryptor.decrypt2(byteArrayOf(), 241), json); true
    } else false
}
