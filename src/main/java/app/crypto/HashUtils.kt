/*
 * Hashes a string's bytes with MessageDigest and renders the digest as lowercase hex; each digest
 * method gets its algorithm name from a decoder call and returns an empty string on any exception.
 */
package app.crypto

import app.crypto2.Decryptor
import com.text.codec.StringDecoder
import java.security.MessageDigest

object HashUtils {

    fun digestText(input: String): String = try {
        val algorithm = StringDecoder.decode(byteArrayOf(), 40)
        toHex(MessageDigest.getInstance(algorithm).digest(input.toByteArray()))
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    fun digestTextOther(input: String): String = try {
        val algorithm = StringDecoder.decode(byteArrayOf(), 228)
        toHex(MessageDigest.getInstance(algorithm).digest(input.toByteArray()))
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    fun digestTextAlt(input: String): String = try {
        val algorithm = Decryptor.decrypt2(byteArrayOf(), 43)
        toHex(MessageDigest.getInstance(algorithm).digest(input.toByteArray()))
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    fun toHex(bytes: ByteArray): String = buildString {
        for (byte in bytes) {
            // Masking with 0xFF maps a signed byte to 0..255, so -1 gives ff rather than ffffffff.
            val hex = Integer.toHexString(byte.toInt() and 0xFF)
            // Values below 16 yield a single hex digit, so a decoded prefix goes in front of it.
            if (hex.length < 2) append(Decryptor.decrypt2(byteArrayOf(), 31))
            append(hex)
        }
    }
}
