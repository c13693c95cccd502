/*
 * Stand-in for the renamed Retrofit that the app bundles (no registry serves it under these names):
 * the error of a call whose HTTP response is not successful.
 */
package network

class StatusException(code: Int, message: String) : ApiException(code, "HTTP $code $message") {
    fun statusCode(): Int = code
}
