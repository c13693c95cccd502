/*
 * Hosts a single fragment in a container that defaults to android.R.id.content. The fragment comes
 * either from FragmentCache or from a class named in this activity's manifest meta-data, and the
 * reflection lookup time is logged. When onCreate finds the activity uninitialised, it closes the
 * screen. Otherwise the fragment replaces the container contents, tagged with its class name.
 */
package com.wellevio

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.strings.codec.StringDecoder
import com.xxz.sjzhfd.R
import app.log.Logger2
import app.base.support.ViewCacheActivity
import app.tasks.queue.FragmentCache
import app.crypto2.Decryptor

open class FragmentHostActivity : ViewCacheActivity() {

    companion object {
        @JvmField
        val CONST_TEXT_1 : String = StringDecoder.decode(byteArrayOf(), 163)
        @JvmField
        val CONST_TEXT_2 : String = StringDecoder.decode(byteArrayOf(), 17)
    }

    /**
     * This is set only in resolveFragment, and null means neither the cache nor the meta-data gave
     * a usable Fragment.
     */
    var fragment: Fragment? = null
        private set
    /**
     * Subclasses may point this at another container, but they must do so before onCreate commits
     * the transaction.
     */
    var containerId = android.R.id.content

    /**
     * The toolbar and the back callback share this, so both pop the back stack first and finish
     * only when it is empty.
     */
    private fun dispatchBack() {
        val fm = supportFragmentManager
        if (fm.backStackEntryCount > 0) {
            fm.popBackStack()
        } else {
            finish()
        }
    }

    override fun setupContent() {
        // No layout of its own; the fragment goes into containerId.
    }

    override fun shouldInit(): Boolean {
        resolveFragment()
        return fragment != null
    }

    private fun resolveFragment() {
        FragmentCache.getInstance()
        val key = Decryptor.decrypt2(byteArrayOf(), 203)
        fragment = FragmentCache.getInstance().take(key) as? Fragment
        if (fragment == null) {
            val p = StringDecoder.decode(byteArrayOf(), 77)
            val s = System.currentTimeMillis()
            // Any lookup failure gives null info, which leaves the fragment null instead of
            // crashing.
            val info = try {
                @Suppress("DEPRECATION")
                packageManager.getActivityInfo(
                    ComponentName(this, javaClass),
                    PackageManager.GET_META_DATA
                )
            } catch (e: Exception) { null }
            val className = info?.metaData?.getString(StringDecoder.decode(byteArrayOf(), 211))
            // A missing or empty class name skips reflection, and a class with no public
            // no-argument constructor, or one that is not a Fragment, also yields null.
            fragment = className?.takeIf { it.isNotEmpty() }?.let {
                try {
                    Class.forName(it).getConstructor().newInstance() as? Fragment
                } catch (e: Exception) { null }
            }
            // e is the elapsed milliseconds (for example, a start of 1000 and an end of 1012 give
            // 12), and it is logged whether or not a fragment was created.
            val e = System.currentTimeMillis() - s
            Logger2
                .getLogger(Decryptor.decrypt2(byteArrayOf(), 100))
                .info("[${p}${Decryptor.decrypt2(byteArrayOf(), 34)}$e${Decryptor.decrypt2(byteArrayOf(), 157)}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar?>(R.id.qn)
            ?.setNavigationOnClickListener { dispatchBack() }

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dispatchBack()
            }
        })

        if (!isInitialized()) {
            closeScreen()
        } else {
            val f = fragment
            if (f != null) {
                supportFragmentManager.beginTransaction()
                    .replace(containerId, f, f.javaClass.name)
                    .commit()
            }
        }
    }

    @JvmField
    var viewCache3: MutableMap<Int, View> = mutableMapOf()

    override fun clearViewCache() {
        viewCache3.clear()
    }

    override fun findCachedView(id: Int): View? {
        return viewCache3.getOrPut(id) { findViewById(id) ?: return null }
    }
}
