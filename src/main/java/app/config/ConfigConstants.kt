package app.config

import app.crypto2.Decryptor

/** Keys of the ad config. */
object ConfigConstants {
    fun adPlatformListKey(): String = Decryptor.decrypt2(byteArrayOf(), 0)

    fun promptTag(): String = Decryptor.decrypt2(byteArrayOf(), 1)
}
