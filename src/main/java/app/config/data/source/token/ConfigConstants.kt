package app.config.data.source.token

import app.crypto2.Decryptor

/** The fixed parts of the day's password of the diagnostics list: the text before and after the day's date. */
object ConfigConstants {
    val prefix: String = Decryptor.decrypt2(byteArrayOf(), 57)

    val suffix: String = Decryptor.decrypt2(byteArrayOf(), 58)
}
