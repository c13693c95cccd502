package com.ads.adapter

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.base.support.ViewCacheActivity
import app.crash.FragmentNavigator
import app.crash.LogUtil
import app.crash.WindowStyler
import app.crypto2.Decryptor
import app.router.NavigationRouter
import com.strings.codec.StringDecoder
import com.xxz.sjzhfd.R

/**
 * Activity that hosts a single Fragment.
 *
 * Reads the target Fragment route from the extras provided to the Intent, resolves it through
 * the router, and inserts the Fragment into [fragmentContainerId]. Without a Fragment it pops
 * the back stack or finishes.
 */
open class HostActivity : ViewCacheActivity() {

    companion object {
        @JvmField
        val TAG: String = Decryptor.decrypt2(byteArrayOf(), 6)
    }

    override fun setupContent() {
        val extras = intent.extras
        var fragment: Fragment? = null
        if (extras == null) {
            LogUtil.logError(StringDecoder.decode(byteArrayOf(), 128), Decryptor.decrypt2(byteArrayOf(), 23))
        } else {
            val fragmentRoute = extras.getString(StringDecoder.decode(byteArrayOf(), 72))
            if (fragmentRoute == null) {
                LogUtil.logError(StringDecoder.decode(byteArrayOf(), 99), StringDecoder.decode(byteArrayOf(), 114))
            } else {
                LogUtil.logDebug(StringDecoder.decode(byteArrayOf(), 156), Decryptor.decrypt2(byteArrayOf(), 114) + fragmentRoute)
                extras.remove(Decryptor.decrypt2(byteArrayOf(), 42))
                fragment = NavigationRouter.getInstance()
                    .build(fragmentRoute)
                    .with(extras)
                    .navigation() as? Fragment
            }
        }
        LogUtil.logDebug(Decryptor.decrypt2(byteArrayOf(), 154), Decryptor.decrypt2(byteArrayOf(), 81) + fragment)
        if (fragment != null) {
            FragmentNavigator.showFragment(supportFragmentManager, fragment, fragmentContainerId)
        } else {
            popBackOrFinish()
        }
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {
        WindowStyler.makeStatusBarTransparent(window)
        findViewById<Toolbar>(R.id.qn)
    }

    open val fragmentContainerId: Int
        get() = android.R.id.content

    /** Pops the back stack if any, otherwise finishes the host Activity. */
    fun popBackOrFinish() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }
}
