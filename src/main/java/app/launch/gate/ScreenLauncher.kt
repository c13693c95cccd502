/*
 * Offers three navigation shortcuts, each passing the context and two fixed decoded strings to
 * navigateWithArg; only those strings differ between them.
 */
package app.launch.gate

import android.content.Context
import app.crypto2.Decryptor
import com.support.text.StringDecoder

object ScreenLauncher {
    fun openHome(context: Context) {
        navigateWithArg(context, Decryptor.decrypt(byteArrayOf(), 182), StringDecoder.decode(byteArrayOf(), 117))
    }

    fun openLogin(context: Context) {
        navigateWithArg(context, Decryptor.decrypt(byteArrayOf(), 208), StringDecoder.decode(byteArrayOf(), 196))
    }

    fun openDetail(context: Context) {
        navigateWithArg(context, Decryptor.decrypt(byteArrayOf(), 221), Decryptor.decrypt(byteArrayOf(), 180))
    }
}
