/*
 * Static view helpers for Java callers. The click and visibility helpers act directly on the view,
 * openRoute passes a path to ARouter, and findFragment builds a fragment through the activity's
 * FragmentFactory.
 */
package app.ui.view

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter

/** Small view helpers: click handlers, visibility, opening a route, making a fragment by class name. */
object ClickUtils {

    @JvmStatic
    fun onClick(view: View, action: () -> Unit) {
        view.setOnClickListener { action() }
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        // GONE also removes the view from layout, unlike INVISIBLE.
        view.visibility = View.GONE
    }

    @JvmStatic
    fun openRoute(context: Context, route: String) {
        ARouter.getInstance().build(route).navigation(context)
    }

    @JvmStatic
    fun findFragment(activity: FragmentActivity, className: String): Fragment? {
        return try {
            activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, className)
        } catch (e: Fragment.InstantiationException) {
            null
        }
    }
}
