package app.ui.phone

/** The phone flag that the system-info list prints; it keeps what is set. */
object PhoneFlags {
    @JvmField
    var phoneFlag: String? = null

    @JvmStatic
    fun getPhoneFlag(): String? = phoneFlag
}
