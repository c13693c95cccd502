/*
 * An IllegalStateException that also carries a numeric code and detail text.
 */
package app.ad.config

class ApiException(message: String?, val code: Int, val detail: String) : IllegalStateException(message)
