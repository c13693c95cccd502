/*
 * Hashes a string's UTF-8 bytes with a MessageDigest and renders the digest as hex text. Each of
 * the three public methods works the same way and differs only in how it gets the algorithm name
 * from a decoding call. Any exception, such as an unknown algorithm name, is printed and turned
 * into an empty result string.
 */
package app.cache.files

import app.crypto2.Decryptor
import com.strings.decoding.StringDecoder
import java.security.MessageDigest

object DigestUtil {
    fun digestText(value: String): String {
        return try {
            val digest = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 56))
            digest.digest(value.toByteArray()).toHexString()
        } catch (t: Exception) {
            t.printStackTrace()
            ""
        }
    }

    fun digestTextAlt(value: String): String {
        return try {
            val digest = MessageDigest.getInstance(Decryptor.assetDecodeText(byteArrayOf(), 169))
            digest.digest(value.toByteArray()).toHexString()
        } catch (t: Exception) {
            t.printStackTrace()
            ""
        }
    }

    fun digestTextOther(value: String): String {
        return try {
            val digest = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 218))
            digest.digest(value.toByteArray()).toHexString()
        } catch (t: Exception) {
            t.printStackTrace()
            ""
        }
    }

    /**
     * Each byte is masked with 255 to get 0..255 before base-16 conversion, so -1 becomes "ff",
     * not a negative value. Single-digit results such as 10 → "a" get a decoded string appended
     * before them.
     */
    fun ByteArray.toHexString(): String {
        val sb = StringBuilder()
        for (b in this) {
            val stringHex = (b.toInt() and 255).toString(16)
            if (stringHex.length < 2) {
                sb.append(Decryptor.assetDecodeText(byteArrayOf(), 142))
                sb.append(stringHex)
            } else {
                sb.append(stringHex)
            }
        }
        return sb.toString()
    }
}
