/*
 * Stand-in for the renamed Retrofit that the app bundles (no registry serves it under these names):
 * the HTTP error of a call, with the response's status code (StatusException is the same error).
 */
package network

open class ApiException(val code: Int, message: String) : RuntimeException(message)
