/*
 * Tells whether an activity's display has a notch, and computes the window's visible frame shrunk
 * by the notch insets. Above API 28 it reads the platform DisplayCutout from the decor view's root
 * insets. On API 26–28 it picks a DefaultNotch subclass by upper-cased Build.BRAND and asks that
 * provider. Below API 26 it reports no notch and zero insets. hasNotch and getSafeArea share this
 * version split, and both need the window attached on the cutout path.
 */
package app.device.rom.checker

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.DisplayCutout
import androidx.annotation.RequiresApi
import app.crypto2.Decryptor
import com.s.j.StringDecoder
import java.util.Locale

object NotchHelper {
    /**
     * Checks whether the activity's display has a notch.
     */
    @JvmStatic
    fun hasNotch(activity: Activity): Boolean {
        val SDK_INT = Build.VERSION.SDK_INT
        // The test is strictly greater, so API 28 itself takes the provider branch rather than the
        // cutout branch.
        val hasNotch = if (SDK_INT > Build.VERSION_CODES.P) {
            getDisplayCutout(activity) != null
        } else if (SDK_INT >= Build.VERSION_CODES.O) {
            selectProvider().isEnabled(activity)
        } else false

        return hasNotch
    }

    /**
     * Get DisplayCutout
     */
    @RequiresApi(Build.VERSION_CODES.P)
    private fun getDisplayCutout(activity: Activity): DisplayCutout? {
        // rootWindowInsets is null until the decor view is attached to a window. In that case this
        // throws instead of returning null, so callers on API 29+ must wait for attachment.
        val rootWindowInsets = activity.window.decorView.rootWindowInsets
            ?: throw NullPointerException(Decryptor.decrypt2(byteArrayOf(), 178))
        return rootWindowInsets.displayCutout
    }

    /**
     * Visible display frame of the activity's window.
     */
    private fun getVisibleFrame(activity: Activity): Rect {
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        return rect
    }

    private val brand: String
        get() {
            return Build.BRAND
        }

    /**
     * Select provider by brand
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun selectProvider(): DefaultNotch {
        // Locale.ROOT keeps the upper-casing independent of the device locale. Branches are tried
        // in order, and an unmatched brand gets the base policy, whose isEnabled is always false.
        when (brand.uppercase(Locale.ROOT)) {
            StringDecoder.decode(byteArrayOf(), 0x6C) -> {
                return ReflectionNotch()
            }

            StringDecoder.decode(byteArrayOf(), 0x8A) -> {
                return ReflectiveFlagChecker()
            }

            StringDecoder.decode(byteArrayOf(), 0x58) -> {
                return SystemFeatureNotch()
            }

            StringDecoder.decode(byteArrayOf(), 0) -> {
                return StatusBarInsetChecker()
            }

            else -> {
                return DefaultNotch()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun getProviderInsets(activity: Activity): Rect {
        // A new provider is built on every call. getBounds runs only when isEnabled is true;
        // otherwise all four insets are 0.
        val notchProvider = selectProvider()
        val isNotch = notchProvider.isEnabled(activity)
        return if (isNotch) {
            notchProvider.getBounds(activity)
        } else {
            Rect()
        }
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun getCutoutInsets(activity: Activity): Rect {
        val cutout = getDisplayCutout(activity)
        // A null cutout means no notch and gives an empty Rect. Otherwise each edge takes the
        // cutout's safe inset in pixels.
        return if (cutout == null) {
            Rect()
        } else {
            Rect(
                cutout.safeInsetLeft, cutout.safeInsetTop,
                cutout.safeInsetRight, cutout.safeInsetBottom
            )
        }
    }

    private fun logValue(value: Any) {
        Log.d(Decryptor.decrypt2(byteArrayOf(), 0x1E), value.toString())
    }

    /**
     * Visible display frame reduced by the notch insets.
     */
    @JvmStatic
    fun getSafeArea(activity: Activity): Rect {
        val rect = getVisibleFrame(activity)
        val insets: Rect = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            getCutoutInsets(activity)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getProviderInsets(activity)
        } else {
            Rect()
        }
        // Each inset moves its edge inward. For example, a frame (0, 0, 1080, 2340) with a top
        // inset of 90 becomes (0, 90, 1080, 2340).
        rect.left += insets.left
        rect.top += insets.top
        rect.right -= insets.right
        rect.bottom -= insets.bottom

        return rect
    }
}
