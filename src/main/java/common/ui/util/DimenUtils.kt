package common.ui.util

import android.content.Context
import kotlin.math.roundToInt

/** Converts dp to pixels with the context's display density. */
object DimenUtils {

    @JvmStatic
    fun dp(context: Context, dp: Int): Int {
        return (dp * context.resources.displayMetrics.density).roundToInt()
    }
}
