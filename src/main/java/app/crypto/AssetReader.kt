/*
 * Reads a named Android asset into a String by copying it in 1024-byte chunks, returning null if
 * anything throws.
 */
package app.crypto

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.InputStream

object AssetReader {

    fun readAssetText(context: Context, assetConfigPath: String): String? {
        var input: InputStream? = null
        var output: ByteArrayOutputStream? = null
        try {
            input = context.assets.open(assetConfigPath)
            output = ByteArrayOutputStream()

            val buffer = ByteArray(1024)
            while (true) {
                val read = input.read(buffer)
                // -1 marks end of stream; the bytes become text in the default charset, so an
                // empty asset gives an empty string, not null.
                if (read == -1) {
                    return output.toString()
                }
                output.write(buffer, 0, read)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                output?.close()
                input?.close()
            } catch (_: Exception) {
            }
        }
        return null
    }
}
