package app.reflect2

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import app.crypto2.Decryptor
import com.strings.decoder.StringDecoder
import java.security.MessageDigest
import java.util.Locale

/**
 * Hashes APK signing certificates with one of three algorithms and returns each hash
 * as a delimited uppercase hex string.
 *
 * Computed hash lists are cached under the algorithm that produced them.
 */
class SignatureHasher private constructor() {
    /** Returns the first tertiary-algorithm hash for [name], or "" if none was computed. */
    fun getTertiaryHash(context: Context, name: String): String {
        val hashes = collectHashes(context, name, tertiaryAlgorithm)
        return if (hashes != null && hashes.size != 0) hashes[0] else ""
    }

    /** Returns the first primary-algorithm hash for [name], or "" if none was computed. */
    fun getPrimaryHash(context: Context, name: String): String {
        val hashes = collectHashes(context, name, primaryAlgorithm)
        return if (hashes != null && hashes.size != 0) hashes[0] else ""
    }

    /** Returns the first secondary-algorithm hash for [name], or "" if none was computed. */
    fun getSecondaryHash(context: Context, name: String): String {
        val hashes = collectHashes(context, name, secondaryAlgorithm)
        return if (hashes != null && hashes.size != 0) hashes[0] else ""
    }

    /** Returns the [tier] hash of every signing certificate of [name]; null when [context] or [tier] is null. */
    fun collectHashes(context: Context?, name: String, tier: String?): ArrayList<String>? {
        if (context == null || tier == null) return null
        val cache = signatureCache
        if (cache[name] != null) return cache[name]
        val hashes = ArrayList<String>()
        try {
            val signatures = getSignatures(context, name)
            if (signatures != null) {
                for (rawSignature in signatures) {
                    var hexHash = StringDecoder.decode(byteArrayOf(), 44)
                    if (primaryAlgorithm == tier) hexHash = digestWithColons(rawSignature, primaryAlgorithm)
                    else if (secondaryAlgorithm == tier) hexHash = digestWithColons(rawSignature, secondaryAlgorithm)
                    else if (tertiaryAlgorithm == tier) hexHash = digestWithColons(rawSignature, tertiaryAlgorithm)
                    hashes.add(hexHash)
                }
            }
        } catch (e: Exception) { e.printStackTrace() }
        signatureCache[tier] = hashes
        return hashes
    }

    /** Returns the Signature objects registered for [name], or possibly null. */
    private fun getSignatures(context: Context, name: String): Array<Signature>? {
        return try {
            context.packageManager.getPackageInfo(name, PackageManager.GET_SIGNATURES).signatures
        } catch (e: Exception) { e.printStackTrace(); null }
    }

    fun getPrimaryAlgorithm(): String = primaryAlgorithm
    fun getSecondaryAlgorithm(): String = secondaryAlgorithm
    fun getTertiaryAlgorithm(): String = tertiaryAlgorithm

    /** Returns the digest of [signature] using [algorithm] as uppercase hex, with a separator after each byte but the last. */
    private fun digestWithColons(signature: Signature, algorithm: String): String {
        val md = signature.toByteArray()
        var result = Decryptor.decrypt2(byteArrayOf(), 234)
        try {
            val md2 = MessageDigest.getInstance(algorithm)
            if (md2 != null) {
                val digest = md2.digest(md)
                val builder = StringBuilder()
                for (b in digest) {
                    val hex = Integer.toHexString(b.toInt() and 0xFF or 0x100).substring(1, 3)
                    builder.append(hex.uppercase(Locale.getDefault()))
                    builder.append(StringDecoder.decode(byteArrayOf(), 181))
                }
                // Drop the trailing separator
                result = builder.substring(0, builder.length - 1).toString()
            }
        } catch (e: Exception) { e.printStackTrace() }
        return result
    }

    /** Hashes [signature] with [algorithm] and returns the lowercase hex string, no separators. */
    private fun digestHex(signature: Signature, algorithm: String): String {
        val sigBytes = signature.toByteArray()
        var result = Decryptor.decrypt2(byteArrayOf(), 44)
        try {
            val md = MessageDigest.getInstance(algorithm)
            if (md != null) {
                val digest = md.digest(sigBytes)
                val builder = StringBuilder()
                for (b in digest) {
                    builder.append(Integer.toHexString(b.toInt() and 0xFF or 0x100).substring(1, 3))
                }
                result = builder.toString()
            }
        } catch (e: Exception) { e.printStackTrace() }
        return result
    }

    companion object {
        @JvmField
        val instance: SignatureHasher = SignatureHasher()
        private val primaryAlgorithm = Decryptor.decrypt2(byteArrayOf(), 156)
        private val secondaryAlgorithm = Decryptor.decrypt2(byteArrayOf(), 107)
        private val tertiaryAlgorithm = Decryptor.decrypt2(byteArrayOf(), 223)

        // Hash lists cached per algorithm
        private val signatureCache = HashMap<String, ArrayList<String>>()
    }
}
