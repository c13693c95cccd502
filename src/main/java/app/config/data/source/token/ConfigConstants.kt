package app.config.data.source.token

/** The fixed parts of the day's password of the diagnostics list: the text before and after the day's date.
 *  Their values are not in the tree, so they are empty. */
object ConfigConstants {
    val prefix: String = ""

    val suffix: String = ""
}
