package app.data.remote

import app.cache.files.JsonUtils
import app.net.response.ApiResponse
import app.signing.RequestSigner
import com.strings.codec.StringDecoder

/**
 * Sends the serialized [payload] together with the signed common parameters through [dataSource].
 *
 * An exception while requesting or awaiting the response is turned into an [ApiResponse]
 * carrying the exception message, so the caller always gets a response.
 */
internal suspend fun fetchAppInfo(
    payload: List<Any?>,
    dataSource: RemoteDataSource,
): ApiResponse<Any?> {
    val params = RequestSigner.fullParams()
    params.add(StringDecoder.decode(byteArrayOf(), 39) to (JsonUtils.toJson2(payload).orEmpty()))

    val cacheKey = RequestSigner.signPayload(params)
    return try {
        RemoteDataSource.cacheOf(dataSource).fetchAsync(cacheKey).await()
    } catch (error: Exception) {
        ApiResponse.of(message = error.message.toString())
    }
}
