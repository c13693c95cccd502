/*
 * Adjusts a window's system bars and measures the status bar height. The color setters only take
 * effect on API 21 and up. setImmersiveMode and setLayoutFullscreen overwrite the decor view's
 * system UI flags and then request short-edge cutout layout. applyTransparentBars makes the status
 * bar transparent and then requests the same cutout layout. getStatusBarHeight is independent of
 * the rest and reads a system dimension resource.
 */
package app.cache.files

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.crypto2.Decryptor
import com.strings.decoder.StringDecoder
import kotlin.math.roundToInt

object AdReporter {

    /**
     * 设置状态栏颜色
     * @param window 要设置的窗口
     * @param color 状态栏颜色值
     */
    fun setStatusBarColor(window: Window, color: Int) {
        // Below API 21 this call does nothing, and the same holds for the navigation bar setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = color
        }
    }

    /**
     * 设置导航栏颜色
     * @param window 要设置的窗口
     * @param color 导航栏颜色值
     */
    fun setNavigationBarColor(window: Window, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = color
        }
    }

    /**
     * 同时设置状态栏和导航栏颜色
     * @param window 要设置的窗口
     * @param color 同时应用于状态栏和导航栏的颜色值
     */
    fun setBarColors(window: Window, color: Int) {
        setStatusBarColor(window, color)
        setNavigationBarColor(window, color)
    }

    /**
     * 设置沉浸式全屏显示（隐藏状态栏和导航栏）
     * @param window 要设置的窗口
     */
    fun setImmersiveMode(window: Window) {
        val decorView = window.decorView
        // Assigning these flags replaces every earlier systemUiVisibility flag on the decor view
        // rather than adding to them. The sticky immersive flag lets bars that are swiped into
        // view hide again on their own.
        val uiOptions = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        decorView.systemUiVisibility = uiOptions

        enableDisplayCutout(window)
    }

    /**
     * 设置全屏布局（内容延伸到状态栏和导航栏下方）
     * @param window 要设置的窗口
     */
    fun setLayoutFullscreen(window: Window) {
        val decorView = window.decorView
        val uiOptions = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        decorView.systemUiVisibility = uiOptions

        enableDisplayCutout(window)
    }

    /**
     * 使状态栏变为透明
     * @param window 要设置的窗口
     */
    private fun makeStatusBarTransparent(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
            // On API 21 and up, the color is set and the flags are overwritten. On API 19 and 20
            // the translucent status flag is used instead, and below 19 nothing changes.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }
    }

    /**
     * 启用刘海屏适配
     * @param window 要设置的窗口
     */
    private fun enableDisplayCutout(window: Window) {
        // layoutInDisplayCutoutMode only exists from API 28, so earlier versions are left
        // untouched.
        if (Build.VERSION.SDK_INT >= 28) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // The modified attributes are assigned back so that the window applies the new cutout
            // mode.
            window.attributes = lp
        }
    }

    /**
     * 应用透明状态栏和刘海屏适配
     * @param window 要设置的窗口
     */
    fun applyTransparentBars(window: Window) {
        makeStatusBarTransparent(window)
        enableDisplayCutout(window)
    }

    /**
     * 获取状态栏高度
     * @param context 上下文
     * @return 状态栏高度（像素）
     */
    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        try {
            // The resource name, type and package come from decoded strings. A result of 0 means
            // no match, which leaves the height at 0.
            val resourceId = Resources.getSystem().getIdentifier(
                Decryptor.decrypt2(byteArrayOf(), 11),
                Decryptor.decrypt2(byteArrayOf(), 180),
                StringDecoder.decode(byteArrayOf(), 245)
            )
            if (resourceId > 0) {
                val initialHeight = context.resources.getDimensionPixelSize(resourceId)
                var statusBarHeight = Resources.getSystem().getDimensionPixelSize(resourceId)
                // If the system value is smaller than the app's value, the app value is rescaled
                // by the density ratio. For example, an app value of 60 with system density 2.0
                // and app density 3.0 gives 60 × 2.0 / 3.0 = 40.
                if (statusBarHeight < initialHeight) {
                    statusBarHeight = (initialHeight * Resources.getSystem().displayMetrics.density /
                            context.resources.displayMetrics.density).roundToInt()
                }
                result = statusBarHeight
            }
        } catch (e: Resources.NotFoundException) {
            // A missing resource returns 0 instead of throwing.
            return 0
        }
        return result
    }
}
