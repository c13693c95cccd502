/*
 * Places fragments into a container view through FragmentManager transactions, and can first
 * resolve the fragment from a route string through the router. navigateTo and showFragment both
 * end in addOrShowFragment, which shows a fragment that is already added instead of replacing it,
 * and otherwise replaces whatever occupies the container. Every commit uses
 * commitAllowingStateLoss, so a call made after the host's state is saved doesn't throw, but the
 * change can be lost when the host is restored.
 */
package app.crash

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.crypto2.Decryptor
import app.log.Logger2 as Logger
import app.router.NavigationRouter as Router
import com.s.j.StringDecoder

object FragmentNavigator {
    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), 96)

    fun navigateTo(fragmentManager: FragmentManager, component: String, containerId: Int) {
        val router = Router.getInstance()
        // Anything the router returns that isn't a Fragment, including null, is dropped with no
        // effect.
        val postcard = router.build(component).navigation() as? Fragment
        if (postcard != null) {
            showFragment(fragmentManager, postcard, containerId)
        }
    }

    fun removeFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        Logger.log(Decryptor.decrypt2(byteArrayOf(), 13), StringDecoder.decode(byteArrayOf(), 216) + fragment)
        val transaction = fragmentManager.beginTransaction()
        // A fragment that isn't added is skipped, and the transaction begun above is then left
        // uncommitted.
        if (fragment.isAdded()) {
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
        }
    }

    fun showFragment(fragmentManager: FragmentManager, frag: Fragment, containerId: Int, tag: String = "") {
        Logger.log(Decryptor.decrypt2(byteArrayOf(), 191), StringDecoder.decode(byteArrayOf(), 142) + frag + StringDecoder.decode(byteArrayOf(), 244) + containerId)
        // Passes zero for both animations, so no custom animation is set.
        addOrShowFragment(fragmentManager, frag, containerId, tag, 0, 0)
    }

    fun addOrShowFragment(fragmentManager: FragmentManager, frag: Fragment, containerId: Int, tag: String = "", enter: Int = 0, exit: Int = 0) {
        Logger.log(Decryptor.decrypt2(byteArrayOf(), 114), StringDecoder.decode(byteArrayOf(), 161) + frag + Decryptor.decrypt2(byteArrayOf(), 212) + containerId)
        val transaction = fragmentManager.beginTransaction()
        // An already-added fragment is only shown, which keeps its instance and state, whereas
        // replace first removes any fragments already in the container.
        if (frag.isAdded()) {
            transaction.show(frag)
        } else if (tag.length == 0) {
            transaction.replace(containerId, frag)
        } else {
            transaction.replace(containerId, frag, tag)
        }
        // Both animation resources must be non-zero before either is applied.
        if (enter != 0 && exit != 0) {
            transaction.setCustomAnimations(enter, exit)
        }
        transaction.commitAllowingStateLoss()
    }
}
