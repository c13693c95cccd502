package app.ui

import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment

/** Sets up the status bar of a page's window: dark or light icons, and whether the keyboard resizes the page. */
class SystemBarHelper private constructor(private val fragment: Fragment) {

    private var darkFont = false
    private var keyboardEnabled = false

    fun setDarkFont(dark: Boolean): SystemBarHelper = apply { darkFont = dark }

    fun setKeyboardEnabled(enabled: Boolean): SystemBarHelper = apply { keyboardEnabled = enabled }

    /** Applies the settings to the window of the fragment's activity, when it has one. */
    fun commit() {
        val window = fragment.activity?.window ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = window.decorView
            decor.systemUiVisibility = if (darkFont) {
                decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
        if (keyboardEnabled) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    companion object {
        @JvmStatic
        fun with(fragment: Fragment): SystemBarHelper = SystemBarHelper(fragment)
    }
}
