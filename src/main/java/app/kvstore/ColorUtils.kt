/*
 * Extension functions turn a color resource ID into a color int for an Activity or a Fragment,
 * using the themed getColor on API 23 and later and the deprecated one-argument overload below
 * that.
 */
package app.kvstore

import android.app.Activity
import android.os.Build
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment

fun Activity.getActivityColor(@ColorRes colorRes: Int): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        resources.getColor(colorRes, theme)
    } else {
        @Suppress("DEPRECATION")
        resources.getColor(colorRes)
    }
}
fun Fragment.getFragmentColor(@ColorRes colorRes: Int): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // activity is null while the Fragment has no host, and the lookup then runs with a null
        // theme.
        resources.getColor(colorRes, activity?.theme)
    } else {
        @Suppress("DEPRECATION")
        resources.getColor(colorRes)
    }
}
