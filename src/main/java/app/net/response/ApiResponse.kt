package app.net.response

import app.crypto.text.codec.impl.core.TextDecoder
import app.crypto2.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * Standard API response envelope.
 * Fields: code, message, status, data, mT.
 */
data class ApiResponse<T>(
    @SerializedName("code") var code: Int = 0,
    @SerializedName("message") var message: String? = "",
    @SerializedName("status") var status: String = "",
    @SerializedName("data") var data: T? = null,
    @SerializedName("mT") var meta: String = ""
) {
    /**
     * A response counts as successful only when code equals 200; the constructor default of 0
     * matches neither isSuccess nor isError.
     */
    val isSuccess get() = code == getSuccessCode()
    val isError get() = code == getErrorCode()
    /**
     * isOk checks only the status text, never code, so it can disagree with isSuccess on the same
     * response.
     */
    val isOk get() = status == StringDecoder.decode(ByteArray(0), 253)

    companion object {
        private const val SUCCESS_CODE = 200
        private const val ERROR_CODE = -1

        fun getSuccessCode() = SUCCESS_CODE
        fun getErrorCode() = ERROR_CODE

        // Builds a response with no data, which defaults to the error code -1; status and meta
        // keep their constructor defaults.
        fun <T> of(
            code: Int = getErrorCode(),
            message: String? = TextDecoder.decode(ByteArray(0), 249)
        ): ApiResponse<T> {
            return ApiResponse(code = code, message = message)
        }

        // The response it returns always has code 200, so isSuccess is true for it.
        fun <T> success(data: T): ApiResponse<T> {
            val successMsg = TextDecoder.decode(ByteArray(0), 246)
            return ApiResponse(
                code = getSuccessCode(),
                message = successMsg,
                status = "",
                data = data
            )
        }
    }
}
