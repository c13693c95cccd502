package app.cache.files

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Adds fragments to a container of their host.
 */
object FragmentHelper {

    /** Adds [fragment] under [tag] unless a fragment with that tag is already there. */
    fun addFragment(fm: FragmentManager, fragment: Fragment, containerViewId: Int, tag: String) {
        if (fm.findFragmentByTag(tag) != null) return
        fm.beginTransaction().add(containerViewId, fragment, tag).commitAllowingStateLoss()
    }
}
