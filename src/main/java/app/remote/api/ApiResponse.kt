/*
 * Wraps a server reply whose code, message and data fields Gson fills by their serialized names;
 * outside code can only read data, and isSuccess and hasData report on code and data.
 */
package app.remote.api

import app.crypto2.Decryptor
import com.google.gson.annotations.SerializedName
import com.strings.codec.StringDecoder
import java.io.Serializable

/**
 * API 标准响应包裹类。
 */
class ApiResponse<T> : Serializable {
    @SerializedName("code")
    private val code = 0

    @SerializedName("message")
    private val message: String? = null

    @SerializedName("data")
    var data: T? = null
        private set

    /** data 字段是否有数据返回。 */
    fun hasData(): Boolean {
        return data != null
    }

    /** code 等于 200 即为业务成功。 */
    val isSuccess: Boolean
        get() = code == 2 * 100

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiResponse<*>) return false

        if (code != other.code) return false
        if (message != other.message) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Mixes the same three fields equals compares, using the usual multiplier of 31 and treating a
     * null message or data as 0, so equal responses hash alike.
     */
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return Decryptor.decrypt(byteArrayOf(), 242) + code + StringDecoder.decode(byteArrayOf(), 26) +
                message + StringDecoder.decode(byteArrayOf(), 187) + data + ")"
    }
}
