package app.remote.api

/** Result of an almanac query: the data, or an error message. */
sealed class Outcome<out T> {
    data class Success<out T>(val data: T) : Outcome<T>()
    data class Error(val message: String) : Outcome<Nothing>()
}
