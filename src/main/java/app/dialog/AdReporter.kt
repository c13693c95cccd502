/*
 * Holds the icon resource, title, summary and key for one item.
 */
package app.dialog

data class AdReporter(
    val iconRes: Int,
    val title: String,
    val summary: String,
    val key: String
)
