/*
 * Builds fragments by class name through DialogLauncher and places them in a container, logging
 * and returning null when creation throws.
 */
package app.core

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.activityresult.DialogLauncher
import app.crash.FragmentNavigator
import com.strings.decode.StringDecoder
import kotlin.jvm.internal.Ref

object FragmentRouter {

    fun createFragment(context: Context, className: String): Fragment? {
        return try {
            // Ref used to capture the result from the lambda
            val fragmentRef = Ref.ObjectRef<Fragment?>()

            // The fragment is returned only if launch runs this callback before it returns;
            // otherwise the ref is still null.
            DialogLauncher.launcherFor(className).launch(context) {
                fragmentRef.element = it.fragment
            }

            // return captured fragment
            fragmentRef.element
        } catch (e: Exception) {
            DebugLog.logError(StringDecoder.decode(byteArrayOf(), 52) + e.message)
            null
        }
    }


    fun attachFragment(
        fm: FragmentManager,
        containerId: Int,
        fragment: Fragment?
    ) {
        // A fragment already in the container wins over the passed one, so repeated calls keep the
        // existing fragment and ignore the new instance.
        val fragmentToAdd = fm.findFragmentById(containerId) ?: fragment

        if (fragmentToAdd != null) {
            FragmentNavigator.showFragment(fm, fragmentToAdd, containerId)
        }
    }

    fun getApplication(): Application {
        return AppState.application
    }

}
