/*
 * Reads and writes one float system setting through the content resolver, and maps integer levels
 * to scale values for it. applyLevel looks up a scale and passes it to setBrightness. Settings
 * failures are logged, not thrown. restartApp relaunches the app's launch activity.
 */
package device.screen

import android.content.Context
import android.content.Intent
import android.provider.Settings
import app.core.DebugLog
import app.crypto2.Decryptor
import com.s.j.StringDecoder

object BrightnessManager {
    var level = 1
    fun setBrightness(context: Context, level: Float) {
        try {
            // Any exception from the write is logged and swallowed, so callers get no signal that
            // the value was not stored.
            Settings.System.putFloat(context.contentResolver, StringDecoder.decode(byteArrayOf(), 74), level)
        } catch (exception: Exception) {
            DebugLog.logVerbose(Decryptor.decrypt2(byteArrayOf(), 69) + exception)
        }
    }

    fun getBrightness(context: Context): Float {
        return try {
            Settings.System.getFloat(context.getContentResolver(), Decryptor.decrypt2(byteArrayOf(), 107))
        } catch (exception: Exception) {
            DebugLog.logVerbose(Decryptor.decrypt2(byteArrayOf(), 149) + exception)
            // A failed read returns 1.0f, the same value that level 1 maps to.
            1.0f
        }
    }

    // Maps a level index to the value written to the system setting
    val levelScales = hashMapOf(
        0 to 0.9f,
        1 to 1.0f,
        2 to 1.15f,
        3 to 1.25f,
        4 to 1.45f
    )

    fun applyLevel(context: Context, level: Int) {
        try {
            // Unknown levels fall back to 1.0f: level 3 writes 1.25f, while level 7 writes 1.0f.
            val scale = levelScales[level] ?: 1.0f
            setBrightness(context, scale)
        } catch (exception: Exception) {
            DebugLog.logVerbose(Decryptor.decrypt2(byteArrayOf(), 87) + exception)
        }
    }

    fun restartApp(context: Context) {
        val intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
        // CLEAR_TASK together with NEW_TASK clears the existing task and starts the launch
        // activity in a new one; a null intent launches nothing.
        intent?.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent != null) {
            context.startActivity(intent)
        }
    }
}
