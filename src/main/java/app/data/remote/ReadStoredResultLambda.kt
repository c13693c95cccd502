/*
 * Reads the cached remote-config JSON from CacheStore and parses it into
 * ApiResponse<RemoteConfig2>, returning null when nothing is stored.
 */
package app.data.remote

import app.ad.config.RemoteConfig2
import app.cache.files.JsonUtils
import app.cache.store2.CacheStore
import app.crypto2.Decryptor
import app.net.response.ApiResponse

val readStoredResult: () -> ApiResponse<RemoteConfig2>? = {
    val stored = CacheStore.instance.get(Decryptor.decrypt2(byteArrayOf(), 64))
    if (stored.isNotEmpty())
        JsonUtils.fromJsonType<ApiResponse<RemoteConfig2>>(stored, ConfigTypeToken().type)
    else null
}
