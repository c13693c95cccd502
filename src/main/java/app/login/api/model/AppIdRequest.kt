/*
 * Gson request body that carries an app id under the JSON key "appid"; the id may be null.
 */
package app.login.api.model

import app.crypto2.Decryptor
import com.google.gson.annotations.SerializedName
import com.strings.codec.StringDecoder

internal data class AppIdRequest(@field:SerializedName(value = "appid") val appId: String?) {
    override fun toString(): String {
        // String concatenation renders a null appId as the text null.
        return Decryptor.decrypt(byteArrayOf(), 10) + appId + StringDecoder.decode(byteArrayOf(-73), 239)
    }
}
