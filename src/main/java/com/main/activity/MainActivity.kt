/*
 * Hosts the main screen and owns its start-up, exit and view-lookup behaviour. setupContent
 * prepares the window, shows the fragment from FragmentFactory and then calls startExitTimer. That
 * method reads a delay through AppInitializer, then either schedules an ActionRegistry open after
 * that many seconds or unregisters two keys. onKeyDown turns a single back press into a toast and
 * a second quick one into finish. Views found by id are memoised in viewCache16 until
 * clearViewCache empties it.
 */
package com.main.activity

import android.view.KeyEvent
import android.view.View
import app.base.activity.support.ads.AdDelegate
import app.base.support.ViewCacheActivity
import app.crypto2.Decryptor
import app.actions.dispatch.listener.ActionDispatcher
import app.main.actions.dispatch.registry.ActionRegistry
import app.databinding.binding.FragmentFactory
import app.init.core.AppInitializer
import timer.countdown.CountdownTimer
import app.activitystate.AppActivityManager
import app.kvstore.ToastUtils
import app.main.util.view.window.WindowUtils
import app.ads.manager.AdSdkManager
import com.wellevio.NativeBridge
import com.common.codec.StringDecoder
import java.util.concurrent.TimeUnit

class MainActivity : ViewCacheActivity(), AdDelegate {
    /**
     * Starts at 0, so the first back press always falls outside the two-second window and shows
     * the toast.
     */
    private var lastBackPressTime: Long = 0
    @JvmField
    var viewCache16: MutableMap<Int, View> = mutableMapOf()


    /**
     * The fragment is shown before startExitTimer runs, so the timer's work happens with content
     * already in place.
     */
    override fun setupContent() {
        window.setBackgroundDrawable(null)
        WindowUtils.setup(this)
        val fragment = FragmentFactory.instance.createFragment()
        AppActivityManager.navigateToFragment(this, fragment)
        startExitTimer()
    }

    private fun startExitTimer() {
        if (AdSdkManager.getInstance().isOverrideEnabled()) {
            NativeBridge.myIEF(StringDecoder.decode(byteArrayOf(), 80))
        }
        // Becomes 1 when either of the two keys is registered and 0 otherwise.
        val action =
            if (ActionRegistry.getInstanceLazy().isRegistered(StringDecoder.decode(byteArrayOf(), 223))
                || ActionRegistry.getInstanceLazy().isRegistered(Decryptor.decrypt2(byteArrayOf(), 168))
            ) 1 else 0
        // Delay in seconds; -1 when the value is missing or not a number
        val getByKeyDelay = AppInitializer.getInstanceLazy().encodeString(
            StringDecoder.decode(byteArrayOf(), 128)
        )?.toIntOrNull() ?: -1
        // A missing or non-numeric value stops here, so neither branch runs; other values,
        // including other negatives, go through.
        if (getByKeyDelay == -1) return
        if (action != 0) {
            // With a value of 5, resolveAndOpen runs after five seconds; the callback ignores its
            // argument.
            CountdownTimer(this).startCountdown(getByKeyDelay.toLong(), TimeUnit.SECONDS, null, { another ->
                ActionRegistry.getInstanceLazy().resolveAndOpen(
                    this,
                    Decryptor.decrypt2(
                        byteArrayOf(),
                        77
                    ),
                    StringDecoder.decode(byteArrayOf(), 28)
                )
            })
        } else {
            // Each of the two calls receives its own new ActionDispatcher.
            ActionRegistry.getInstanceLazy().unregisterAll(this,
                Decryptor.decrypt2(byteArrayOf(), 170), ActionDispatcher()
            )
            ActionRegistry.getInstanceLazy().unregisterAll(this,
                Decryptor.decrypt2(byteArrayOf(), 151), ActionDispatcher()
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The native call runs after super.onDestroy and only while the override flag is set.
        if (AdSdkManager.getInstance().isOverrideEnabled()) {
            NativeBridge.ZkYoVjQKwCNEtTAg(
                Decryptor.decrypt2(byteArrayOf(), 84)
            )
        }
    }

    // A second back press within two seconds finishes the activity
    override fun onKeyDown(code: Int, event: KeyEvent?): Boolean {
        val current = System.currentTimeMillis()
        if (code == KeyEvent.KEYCODE_BACK) {
            // Presses at 10000 and 11500 ms differ by 1500, so the second one finishes; a press at
            // 12500 after one at 10000 differs by 2500 and shows the toast again.
            if ((current - lastBackPressTime) < 2000) {
                finish()
            } else {
                ToastUtils.INSTANCE.show(
                    Decryptor.decrypt2(
                        byteArrayOf(),
                        61
                    )
                )
                lastBackPressTime = System.currentTimeMillis()
            }
            // The back key is always consumed here; every other key goes to the default handling.
            return true
        }
        return super.onKeyDown(code, event)
    }

    /**
     * 清理视图缓存
     */
    override fun clearViewCache() {
        viewCache16.clear()
    }


    /**
     * Only non-null results are stored, so an id with no view is searched again on every call.
     */
    override fun findCachedView(resId: Int): View? {
        var view = viewCache16[resId]
        if (view == null) {
            view = findViewById(resId)
            if (view != null) {
                viewCache16[resId] = view
            }
        }
        return view
    }


}
