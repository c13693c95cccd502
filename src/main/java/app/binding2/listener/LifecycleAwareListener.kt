package app.binding2.listener

import android.app.Activity
import androidx.fragment.app.Fragment

/** Told when the page it was handed to is resumed or paused. */
interface LifecycleAwareListener {
    fun onResumed(activity: Activity) {}
    fun onPaused(activity: Activity) {}
    fun onFragmentResumed(fragment: Fragment) {}
    fun onFragmentPaused(fragment: Fragment) {}
}
