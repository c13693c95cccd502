package app.build

/** The build's label and detail that the system-info list prints; each keeps what is set. */
object BuildInfo {
    @JvmStatic
    var label: String = ""

    @JvmStatic
    var detail: String = ""
}
