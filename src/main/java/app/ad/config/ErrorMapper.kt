/*
 * Turns failures, status codes and messages into one-entry string maps whose key and value texts
 * come from Decryptor or StringDecoder calls. The public KEY_ fields are exposed to Java as static
 * fields and, like the private KEY_A to KEY_C, are computed once when the object first loads.
 * fromThrowable picks its branch by the throwable's runtime type, while the other two factories
 * wrap the given value directly.
 */
package app.ad.config

import android.net.ParseException
import androidx.collection.arrayMapOf
import app.crypto2.Decryptor
import com.google.gson.JsonParseException
import com.s.j.StringDecoder
import java.net.ConnectException
import java.net.UnknownHostException
import retrofit2.HttpException
import org.json.JSONException

object ErrorMapper {
    @JvmField
    val KEY_PRIMARY: String = Decryptor.decrypt(byteArrayOf(), 168)
    
    @JvmField
    val KEY_SECONDARY: String = StringDecoder.decode(byteArrayOf(), 118)
    
    @JvmField
    val KEY_TERTIARY: String = StringDecoder.decode(byteArrayOf(), 107)
    
    @JvmField
    val KEY_QUATERNARY: String = StringDecoder.decode(byteArrayOf(), 144)
    
    private val KEY_A: String = Decryptor.decrypt(byteArrayOf(), 17)
    
    private val KEY_B: String = Decryptor.decrypt(byteArrayOf(), 102)
    
    private val KEY_C: String = StringDecoder.decode(byteArrayOf(), 124)
    
    @JvmStatic
    fun fromStatusCode(statusCode: Int): Map<String, String> {
        // The status code is stored as decimal text, so 404 becomes "404".
        return arrayMapOf(Decryptor.decrypt(byteArrayOf(), 222) to statusCode.toString())
    }
    
    @JvmStatic
    fun fromMessage(message: String): Map<String, String> {
        return arrayMapOf(Decryptor.decrypt(byteArrayOf(), 107) to message)
    }
    
    // Describes the kind of failure as a single key/value pair
    @JvmStatic
    fun fromThrowable(throwable: Throwable): Map<String, String> {
        return when (throwable) {
            is HttpException -> {
                // code() is the HTTP status of the failed response, so a 503 gives the value
                // "503".
                arrayMapOf(StringDecoder.decode(byteArrayOf(), 114) to throwable.code().toString())
            }
            is JsonParseException -> {
                arrayMapOf(Decryptor.decrypt(byteArrayOf(), 128) to Decryptor.decrypt(byteArrayOf(), 209))
            }
            is JSONException -> {
                arrayMapOf(StringDecoder.decode(byteArrayOf(), 61) to Decryptor.decrypt(byteArrayOf(), 170))
            }
            is ParseException -> {
                arrayMapOf(Decryptor.decrypt(byteArrayOf(), 110) to Decryptor.decrypt(byteArrayOf(), 65))
            }
            is ConnectException -> {
                arrayMapOf(StringDecoder.decode(byteArrayOf(), 130) to StringDecoder.decode(byteArrayOf(), 230))
            }
            is UnknownHostException -> {
                arrayMapOf(Decryptor.decrypt(byteArrayOf(), 78) to StringDecoder.decode(byteArrayOf(), 96))
            }
            is ApiException -> {
                // Because + binds tighter than infix to, the code is appended to the decoded value
                // text rather than to the pair; code 7 gives that text followed by "7".
                arrayMapOf(Decryptor.decrypt(byteArrayOf(), 205) to StringDecoder.decode(byteArrayOf(), 89) + throwable.code)
            }
            else -> {
                // Any throwable not matched above lands here, including IllegalStateException
                // types other than ApiException.
                arrayMapOf(StringDecoder.decode(byteArrayOf(), 90) to Decryptor.decrypt(byteArrayOf(), 94))
            }
        }
    }
}
