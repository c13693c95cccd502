/*
 * Checks whether this app may modify system settings, and builds an intent for a settings screen.
 */
package device.screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.crypto2.Decryptor
import com.s.j.StringDecoder

object WriteSettingsHelper {
    fun canWriteSettings(context: Context): Boolean {
        return Settings.System.canWrite(context)
    }

    fun createWriteSettingsIntent(context: Context): Intent {
        return Intent(StringDecoder.decode(byteArrayOf(), 249)).apply {
            // The data URI is a decoded prefix followed by this app's package name.
            data = Uri.parse(Decryptor.decrypt2(byteArrayOf(), 34) + context.packageName)
        }
    }
}
