/*
 * Mutable record whose every field defaults to zero or empty, allowing no-argument construction.
 */
package app.model.entry

data class ItemEntry(
    var kind: Int = 0,
    var start: Int = 0,
    var end: Int = 0,
    var position: Int = 0,
    var label: String = "",
    var description: String = "",
    var path: String = "",
    var timestamp: Long = 0L,
)
