package app.data.sdk

/** The SDK's flag and version that the system-info list prints; each keeps what is set. */
object SdkState {
    @JvmField
    var flag: Boolean = false

    @JvmField
    var version: String = ""

    @JvmStatic
    fun hasFlag(): Boolean = flag

    @JvmStatic
    fun getVersion(): String = version
}
