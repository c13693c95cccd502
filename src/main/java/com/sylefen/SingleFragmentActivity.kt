/*
 * Hosts a single fragment chosen by a route name carried in the launch intent. On a fresh start,
 * onCreate reads that extra and asks FragmentRouter for the fragment. If one is returned,
 * AppHolder adds it; if not, the activity pops its back stack or finishes. A map keyed by view id
 * backs getViewById, and clearViewCache empties it. launchWithCallback registers a dispatcher that
 * runs a given function when a task pauses or fails.
 */
package com.sylefen

import android.os.Bundle
import android.view.View
import app.actions.dispatch.listener.ActionDispatcher
import app.event.relay.EventRelayHub
import app.base.page.route.binding.ContainerBinding
import app.core.FragmentRouter
import app.request.state.LoadRequest
import app.ui.binding.secondary.BindingMarker
import app.livedata.BaseBindingActivity
import app.livedata.CoroutineViewModel
import app.core.base.activitystate.AppHolder
import app.crypto2.Decryptor
import com.qq.e.base.IBase
import com.secure.strings.StringDecoder

class SingleFragmentActivity : BaseBindingActivity<ContainerBinding, CoroutineViewModel>(), IBase, BindingMarker {

    @JvmField
    var viewCache9: MutableMap<Int, View> = mutableMapOf()

    private fun popBackStackOrFinish() {
        // A non-empty stack is popped first, and the activity closes only when nothing is left to
        // pop.
        val backStackCount = supportFragmentManager.backStackEntryCount
        if (backStackCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    private fun launchWithCallback(function: () -> Unit) {
        val dispatcher = EventRelayHub.getInstanceLazy()
        val delay = StringDecoder.decode(byteArrayOf(), 58)

        // The function runs after the base handling, for paused and for failed tasks alike. Other
        // callbacks do not run it.
        dispatcher.registerAll(this, delay, object : ActionDispatcher() {
            override fun onTaskPaused(request: LoadRequest) {
                super.onTaskPaused(request)
                function.invoke()
            }

            override fun onTaskFailed(request: LoadRequest) {
                super.onTaskFailed(request)
                function.invoke()
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment it already had, so adding it
        // again would create a second copy.
        if (savedInstanceState != null) return

        val routeKey = StringDecoder.decode(byteArrayOf(), 96)
        val routeName = intent.getStringExtra(routeKey)

        // A missing extra gives a null fragment without calling the router.
        val fragment = routeName?.let {
            FragmentRouter.createFragment(this, routeName)
        }

        if (fragment != null) {
            AppHolder.addFragment(this, fragment)
        } else {
            // On a fresh start the back stack is empty, so this finishes the activity.
            popBackStackOrFinish()
        }
    }

    override fun clearViewCache() {
        // After clearing, the next getViewById calls findViewById again.
        viewCache9.clear()
    }

    // Looks a view up once and keeps it by id
    override fun getViewById(viewId: Int): View? {
        return viewCache9.getOrPut(viewId) {
            // This return leaves getViewById with null and stores nothing, so a missing id is
            // searched for again on the next call.
            findViewById(viewId) ?: return null
        }
    }

    companion object {
        @JvmField
        val extraKey = StringDecoder.decode(byteArrayOf(), 165)
        @JvmField
        val routeKey = Decryptor.decrypt2(byteArrayOf(), 231)
    }
}
