/*
 * Encrypts and decrypts text through javax.crypto.Cipher, using key and IV strings forced to
 * BLOCK_SIZE characters. encryptText converts text to bytes and encrypt returns the ciphertext as
 * Base64. decryptText Base64-decodes first and then calls decrypt. Each call builds a fresh
 * Cipher, so no state is shared between calls.
 */
package app.cache.files

import android.util.Base64
import app.crypto2.Decryptor
import com.s.j.StringDecoder
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {
	
	private val KEY_PREFIX = StringDecoder.decode(byteArrayOf(), 149)
	private val IV_PREFIX = StringDecoder.decode(byteArrayOf(), 30)
	val DEFAULT_KEY = StringDecoder.decode(byteArrayOf(), 79)
	private val IV_SEED = StringDecoder.decode(byteArrayOf(), 138)
	
	private val CHARSET = Charset.forName(Decryptor.decrypt2(byteArrayOf(), 45))
	
	/**
	 * Character length that keys and IVs are cut or padded to by padKey.
	 */
	private const val BLOCK_SIZE = 16
	
	fun encryptText(text: String, key: String, iv: String): String {
		return encrypt(text.toByteArray(CHARSET), key, iv)
	}
	
	fun decryptText(text: String, key: String, iv: String): String {
		return decrypt(decodeBase64(text), key, iv)
	}
	
	
	/**
	 * Any exception is printed and then rethrown, so callers see the failure. The result is Base64
	 * without line breaks.
	 */
	fun encrypt(data: ByteArray, key: String, iv: String): String {
		val result = try {
			val keySpec = buildKeySpec(key.padKey)
			val cipher = Cipher.getInstance(Decryptor.decrypt2(byteArrayOf(), 204))
			val ivSpec = IvParameterSpec(iv.padKey.toByteArray(CHARSET))
			
			cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
			cipher.doFinal(data)
		} catch (e: Exception) {
			e.printStackTrace()
			throw e
		}
		
		return encodeBase64(result)
	}
	
	fun decrypt(data: ByteArray, key: String, iv: String): String {
		val decrypted = try {
			val keySpec = buildKeySpec(key.padKey)
			val cipher = Cipher.getInstance(StringDecoder.decode(byteArrayOf(), 230))
			val ivSpec = IvParameterSpec(iv.padKey.toByteArray(CHARSET))
			
			cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
			cipher.doFinal(data)
		} catch (e: Exception) {
			e.printStackTrace()
			data
		}
		
		return String(decrypted, CHARSET)
	}
	
	private fun buildKeySpec(keyStr: String): SecretKeySpec {

        val keyBytes =
            keyStr.padToLength(BLOCK_SIZE, StringDecoder.decode(byteArrayOf(), 104))
                .toByteArray(CHARSET)

		return SecretKeySpec(
			keyBytes,
			Decryptor.decrypt2(byteArrayOf(), 0)
		)
	}

	// Truncates to BLOCK_SIZE characters, or pads up to BLOCK_SIZE when shorter
	private val String.padKey: String
		get() = when {
			length > BLOCK_SIZE -> substring(0, BLOCK_SIZE)
			length < BLOCK_SIZE -> {
				val builder = StringBuilder(this)
				// The loop stops only at exactly BLOCK_SIZE, so a 10-character key gets filler
				// appended until it reaches 16.
				while (builder.length != BLOCK_SIZE) {
					builder.append(Decryptor.decrypt2(byteArrayOf(), 75))
				}
				builder.toString()
			}
			
			else -> this
		}
	
	/**
	 * Appends filler once per missing character. For example, "abc" with target 5 and filler "0"
	 * becomes "abc00". Strings at or above the target are returned unchanged.
	 */
	private fun String.padToLength(targetLength: Int, filler: String): String {
		return if (length < targetLength) {
			val builder = StringBuilder()
			builder.append(this)
			repeat(targetLength - length) { builder.append(filler) }

			builder.toString()
		} else {
			this
		}
	}
	
	
	private fun encodeBase64(data: ByteArray): String {
		return Base64.encodeToString(data, Base64.NO_WRAP)
	}
	
	private fun decodeBase64(encoded: String): ByteArray {
		return Base64.decode(encoded, Base64.NO_WRAP)
	}
}
