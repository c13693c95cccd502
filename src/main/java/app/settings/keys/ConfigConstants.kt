package app.settings.keys

import app.crypto2.Decryptor

/** Keys of the remote config map. */
object ConfigConstants {
    fun getFlagKey(): String = Decryptor.decrypt2(byteArrayOf(), 0)
}
