/*
 * Fills a view's container with a fragment created from a class name and hides the view when no
 * fragment can be built.
 */
package app.view

import android.view.View
import androidx.fragment.app.FragmentManager
import app.core.FragmentRouter

object FragmentViewBinder {

    fun bindFragment(
        fragmentManager: FragmentManager,
        targetView: View,
        className: String
    ) {
        val context = targetView.context

        val fragment = FragmentRouter.createFragment(context, className)

        if (fragment != null) {
            targetView.visibility = View.VISIBLE
            // The view's own id serves as the container id for the fragment transaction.
            FragmentRouter.attachFragment(
                fragmentManager,
                targetView.id,
                fragment
            )
        } else {
            targetView.visibility = View.GONE
        }
    }
}
