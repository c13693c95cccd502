/*
 * Gson request body that pairs an optional app id with a required code, under the keys "appid" and
 * "code".
 */
package app.login.api.model

import com.google.gson.annotations.SerializedName
import com.strings.codec.StringDecoder

internal data class AuthCodeRequest(
    @field:SerializedName(value = "appid")
    val appId: String?,
    @field:SerializedName(value = "code")
    val code: String,
) {
    override fun toString(): String {
        // The fields appear in declaration order between decoded separators.
        return StringDecoder.decode(byteArrayOf(), 25) + appId + StringDecoder.decode(byteArrayOf(), 121) + code + StringDecoder.decode(byteArrayOf(), 56)
    }
}
