/*
 * Reads and adjusts screen brightness. The current level comes from a system setting, and the
 * maximum comes from a system integer resource, with 255 as the fallback. setScreenBrightness
 * first writes the manual brightness-mode value to a system setting. It then scales the level into
 * the activity window's brightness fraction. canWriteSettings and requestWriteSettings cover the
 * permission needed to write system settings, and the caller's launcher delivers the result.
 */
package app.brightness

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import app.viewmodel.base.BaseViewModel
import app.crypto2.Decryptor
import com.s.j.StringDecoder

class BrightnessController : BaseViewModel() {

    // maximum brightness
    private val maxBrightness = lazy { queryMaxBrightness() }

    fun getMaxBrightness(): Int {
        return maxBrightness.value
    }

    fun getCurrentBrightness(context: Context): Int {
        return getScreenBrightness(context)
    }

    fun disableAutoBrightness(context: Context) {
        Settings.System.putInt(context.contentResolver, Decryptor.decrypt2(byteArrayOf(), 58), Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
    }

    fun canWriteSettings(context: Context): Boolean {
        // Below API 23 there is no runtime grant to check, so writing is reported as allowed.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Settings.System.canWrite(context) else true
    }

    fun requestWriteSettings(context: Context, activityResult: ActivityResultLauncher<Intent>) {
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 116), Uri.parse(StringDecoder.decode(byteArrayOf(), 81) + context.packageName))
        activityResult.launch(intent)
    }

    fun queryMaxBrightness(): Int {
        return try {
            val pm = Resources.getSystem()
            val resId = pm.getIdentifier(
                Decryptor.decrypt2(byteArrayOf(), 144),
                Decryptor.decrypt2(byteArrayOf(), 103),
                StringDecoder.decode(byteArrayOf(), 39)
            )
            // getIdentifier returns 0 when no such resource exists, and that case falls back to
            // 255.
            if (resId != 0) {
                pm.getInteger(resId)
            } else {
                255
            }
        } catch (e: Exception) {
            255
        }
    }

    fun setScreenBrightness(context: Context, brightness: Int) {
        // A non-Activity context returns at once, before the brightness mode is touched.
        val activity = context as? Activity ?: return
        disableAutoBrightness(context)
        val window = activity.window
        val layoutParams = window.attributes
        // The 1f forces float division, so 128 with a maximum of 255 gives about 0.502 rather than
        // 0.
        layoutParams.screenBrightness = 1f * brightness / getMaxBrightness()
        window.attributes = layoutParams
    }

    fun getScreenBrightness(context: Context): Int {
        var screenBrightness = 0

        try {
            screenBrightness = Settings.System.getInt(context.contentResolver, StringDecoder.decode(byteArrayOf(), 101))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return screenBrightness
    }
}
