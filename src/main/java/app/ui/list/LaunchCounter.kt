package app.ui.list

/** The launch count that the system-info list prints; it keeps what is set. */
object LaunchCounter {
    @JvmField
    var count: Int = 0

    @JvmStatic
    fun getCount(): Int = count
}
