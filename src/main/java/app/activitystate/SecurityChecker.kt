package app.activitystate

import app.kvstore.ReflectHelper
import app.crypto2.Decryptor
import com.s.j.StringDecoder
import java.math.BigInteger
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicBoolean

object SecurityChecker {
    private var detected = false
    private val firstCall = AtomicBoolean(true)

    var overridden = false

    // Reads a value through a reflective static call and compares its digest with the expected one.
    private fun detect(): Boolean {
        val clazz = Class.forName(StringDecoder.decode(byteArrayOf(), 67))
        val value = Decryptor.decode(byteArrayOf(), 5)
        val result = ReflectHelper.invokeStaticMethod(
            clazz, value, arrayOf(String::class.java),
            StringDecoder.decode(byteArrayOf(), 145)
        ) as String?
        if (result.isNullOrEmpty()) {
            return false
        }
        return hash(result) == StringDecoder.decode(byteArrayOf(), 207)
    }

    // Hex digest, left-padded with zeros to 32 characters.
    fun hash(input: String): String {
        val digest = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 151))
        val result = digest.digest(input.toByteArray(Charsets.UTF_8))
        var hex = BigInteger(1, result).toString(16)
        while (hex.length < 32) {
            hex = "0$hex"
        }
        return hex
    }

    // Detection runs only on the first call; later calls reuse its result.
    fun check(): Boolean {
        if (firstCall.get() && firstCall.compareAndSet(firstCall.get(), false)) {
            detected = detect()
        }
        return detected || overridden
    }
}
