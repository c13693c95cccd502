package app.dialog

/**
 * Data class to hold label entry info
 */
data class LabelEntry(val id: Int, val label: String)
