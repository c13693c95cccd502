package app.strings

/**
 * Fixed texts of the device the app reports.
 */
object AppStrings {

    /** The system's default HTTP user agent. */
    val defaultValue: String = System.getProperty("http.agent") ?: ""
}
