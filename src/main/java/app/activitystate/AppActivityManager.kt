package app.activitystate

import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentActivity
import app.base.support.AppContextHolder

/**
 * The application's context for code that has none at hand, and the page fragment an activity shows.
 */
class AppActivityManager private constructor() {

    companion object {

        /** The application context. */
        val context: Application
            get() = AppContextHolder.getApplication()

        /** The context the app's activities run in. */
        val currentActivity: Context
            get() = context

        fun getApplication(): Application = context

        fun getForegroundState(): Context = context

        /** Shows [fragment] as the activity's whole content. */
        fun navigateToFragment(activity: FragmentActivity, fragment: Fragment) {
            activity.supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commitAllowingStateLoss()
        }

        /** Shows [fragment] in the activity's fragment container (the page's own area), else as its whole content. */
        fun showFragment(activity: FragmentActivity, fragment: Fragment) {
            val container = findContainer(activity.window.decorView) ?: return navigateToFragment(activity, fragment)
            activity.supportFragmentManager.beginTransaction()
                .replace(container.id, fragment)
                .commitAllowingStateLoss()
        }

        private fun findContainer(view: View): FragmentContainerView? = when (view) {
            is FragmentContainerView -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findContainer(view.getChildAt(it)) }
            else -> null
        }
    }
}
