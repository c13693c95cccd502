/*
 * Unchecked exception carrying a message, empty by default, and an optional cause.
 */
package app.reflect2

class ProcessingException(
    message: String? = "", cause: Throwable? = null
) : RuntimeException(message, cause)
