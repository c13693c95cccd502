/*
 * Adjusts an activity window's status bar, navigation bar, system UI flags and display-cutout
 * handling, checking the SDK level before calls that older versions lack. The public setters
 * return the object itself so calls can be chained. setFullScreen, setLightStatusBarMode and the
 * transparent-bar path replace the whole system UI visibility value, while setLightSystemBars
 * changes one bit of the current value, so it has to run after them to keep its effect.
 * getStatusBarHeight feeds applyStatusBarPadding, which pushes a view's content below a status bar
 * drawn over it.
 */
package app.crash

import android.app.KeyguardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.crypto2.Decryptor
import com.s.j.StringDecoder
import kotlin.math.roundToInt

object WindowStyler {

    /**
     * Fixes the view's height at its laid-out height plus pad, so a wrap or match size becomes a
     * pixel value, and adds pad to the top padding.
     */
    private fun applyTopPadding(params: ViewGroup.LayoutParams, view: View, pad: Int) {
        params.height = view.getHeight() + pad
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + pad, view.getPaddingRight(), view.getPaddingBottom())
        view.setLayoutParams(params)
    }

    /**
     * On API 21+ it clears the bar colour and sets a fixed visibility value, overwriting any
     * earlier flags. API 19–20 fall back to a window flag, and older versions are left unchanged.
     */
    private fun setTransparentStatusBar(window: Window) {
        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(Color.TRANSPARENT)
            window.getDecorView().setSystemUiVisibility(1280)
        } else if (Build.VERSION.SDK_INT >= 19) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, 67108864)
        }
    }

    private fun enableCutoutMode(received: Window) {
        if (Build.VERSION.SDK_INT >= 28) {
            // The attributes are edited on the returned object and written back with setAttributes
            // so that the window picks up the change.
            val attrs = received.getAttributes()
            attrs.layoutInDisplayCutoutMode = 1
            received.setAttributes(attrs)
        }
    }

    fun isKeyguardLocked(context: Context): Boolean {
        val keyguardService = context.getSystemService(StringDecoder.decode(byteArrayOf(), 89))
        // False when the service is missing or is of another type.
        return (keyguardService as? KeyguardManager)?.isKeyguardLocked == true
    }

    fun setStatusBarColor(window: Window, color: Int): WindowStyler {
        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(color)
        }
        return this
    }

    /**
     * Looks up the status bar dimension in the system resources and reads it through both the
     * system resources and the app's resources. When the system value is smaller, the app value is
     * rescaled by the ratio of densities and rounded. For example, 72 px at app density 3.0 with
     * system density 2.0 gives 72 × 2.0 / 3.0 = 48. Returns 0 if the identifier isn't found or
     * can't be read.
     */
    fun getStatusBarHeight(context: Context): Int {
        try {
            val resourceId = Resources.getSystem().getIdentifier(Decryptor.decrypt2(byteArrayOf(), 208), StringDecoder.decode(byteArrayOf(), 136), StringDecoder.decode(byteArrayOf(), 29))
            if (resourceId > 0) {
                val realHeight = context.getResources().getDimensionPixelSize(resourceId)
                var dialogHeight = Resources.getSystem().getDimensionPixelSize(resourceId)
                if (dialogHeight < realHeight) {
                    dialogHeight = (realHeight * Resources.getSystem().getDisplayMetrics().density / context.getResources().getDisplayMetrics().density).roundToInt()
                }
                return dialogHeight
            }
        } catch (ignored: Resources.NotFoundException) {
        }
        return 0
    }

    fun setFullScreen(window: Window): WindowStyler {
        // Replaces all existing visibility flags with one fixed value.
        window.getDecorView().setSystemUiVisibility(1280)
        enableCutoutMode(window)
        return this
    }

    fun setLightStatusBarMode(window: Window): WindowStyler {
        // Immersive sticky mode with status and navigation bars hidden
        window.getDecorView().setSystemUiVisibility(5638)
        enableCutoutMode(window)
        return this
    }

    /** Dark status-bar icons on a light bar when [light], light icons otherwise. */
    fun setLightSystemBars(window: Window, light: Boolean): WindowStyler {
        // Below API 23 nothing changes. Only the light-status-bar bit is set or masked, so the
        // other current flags are kept.
        if (Build.VERSION.SDK_INT >= 23) {
            val decor = window.getDecorView()
            val flags = decor.getSystemUiVisibility()
            decor.setSystemUiVisibility(if (light) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
        }
        return this
    }

    fun makeStatusBarTransparent(window: Window): WindowStyler {
        setTransparentStatusBar(window)
        enableCutoutMode(window)
        return this
    }

    fun setNavigationBarColor(window: Window, color: Int): WindowStyler {
        if (Build.VERSION.SDK_INT >= 21) {
            window.setNavigationBarColor(color)
        }
        return this
    }

    /**
     * Each call adds the full bar height again to both the padding and the layout height, so it
     * should run once per view.
     */
    fun applyStatusBarPadding(context: Context, view: View): WindowStyler {

        val statusBarHeight = getStatusBarHeight(context)
        val params = view.getLayoutParams()
        val h = params.height
        // Wrap and match sizes are negative markers, not pixels, so the update waits for layout
        // through post and then uses the laid-out height. For example, a wrap_content view laid
        // out at 120 px with a 48 px bar ends up 168 px tall.
        if (h == WindowManager.LayoutParams.WRAP_CONTENT || h == WindowManager.LayoutParams.MATCH_PARENT) {
            view.post(Runnable {
                applyTopPadding(params, view, statusBarHeight)
            })
        } else {
            // Fixed heights grow at once, so a 56 px toolbar with a 24 px bar becomes 80 px tall
            // with 24 px more top padding.
            params.height = h + statusBarHeight
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight, view.getPaddingRight(), view.getPaddingBottom())
            view.setLayoutParams(params)
        }
        return this
    }

    /**
     * Both bars get the same colour, and each setter does nothing below API 21.
     */
    fun setBarColors(window: Window, color: Int): WindowStyler {
        setStatusBarColor(window, color)
        setNavigationBarColor(window, color)
        return this
    }
}
