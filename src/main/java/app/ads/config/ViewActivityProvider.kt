/*
 * Finds the Activity that hosts a ViewGroup from the view's context.
 */
package app.ads.config

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup

class ViewActivityProvider(
    private val view: ViewGroup
) : ActivityProvider {

    override fun getActivity(): Activity? {
        return findActivity(view.context)
    }

    fun findActivity(context: Context): Activity? {
        // Activity is tested first because it is itself a ContextWrapper. Only one wrapper level
        // is unwrapped, so an Activity nested two wrappers deep yields null.
        return when (context) {
            is Activity -> context
            is ContextWrapper -> {
                val base = context.baseContext
                if (base is Activity) base else null
            }
            else -> null
        }
    }
}
