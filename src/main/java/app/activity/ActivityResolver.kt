/*
 * Walks a Context's wrapper chain to find the Activity it belongs to, and narrows that Activity to
 * a FragmentActivity to get a lifecycle owner.
 */
package app.activity

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

object ActivityResolver {

    fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current != null) {
            // Application and Service are themselves ContextWrappers, so they are checked before
            // the ContextWrapper case; they end the search with null instead of being unwrapped.
            when {
                current is Application -> return null
                current is Activity -> return current
                current is Service -> return null
                current is ContextWrapper -> current = current.baseContext
                else -> return null
            }
        }
        return null
    }

    fun findLifecycleOwner(context: Context): LifecycleOwner? {
        return findActivity(context) as? FragmentActivity
    }
}
