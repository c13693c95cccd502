/*
 * Helpers for Android views: marking a view with a Boolean tag under R.id.luw, listing its
 * ancestor ViewGroups, reading its click listener by reflection, naming it from its resource id,
 * and running a callback now or after an EventRelayHub key reports. isTagged returns true only
 * after setTagged has written that tag.
 */
package app.view.util

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.actions.dispatch.listener.ActionDispatcher
import app.crypto2.Decryptor
import app.event.relay.EventRelayHub
import app.request.state.LoadRequest
import com.xxz.sjzhfd.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object ViewUtils {
    fun isTagged(view: View): Boolean {
        // A missing tag or one that is not a Boolean counts as false.
        return view.getTag(R.id.luw) as? Boolean ?: false
    }

    fun getParentGroups(view: View): List<ViewGroup> {
        val result = mutableListOf<ViewGroup>()
        // The list is ordered nearest first, so index 0 is the direct parent; the walk stops at
        // the first parent that is not a ViewGroup.
        var parent = view.parent as? ViewGroup
        while (parent != null) {
            result.add(parent)
            parent = parent.parent as? ViewGroup
        }
        return result
    }

    fun setTagged(view: View) {
        view.setTag(R.id.luw, true)
    }

    // Reads the click listener set on the view through reflection on View's internal fields.
    fun getClickListener(view: View): View.OnClickListener? {
        return try {
            // Two reflective steps: a View field holds a listener-holder object, and a field of
            // that holder's class holds the click listener.
            val listenerInfoField = View::class.java.getDeclaredField(Decryptor.decrypt2(byteArrayOf(), 62))
            listenerInfoField.isAccessible = true
            val listenerInfo = listenerInfoField.get(view)
            val onClickListenerField = listenerInfo.javaClass.getDeclaredField(Decryptor.decrypt2(byteArrayOf(), 192))
            onClickListenerField.isAccessible = true
            onClickListenerField.get(listenerInfo) as? View.OnClickListener
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getResourceName(view: View): String {
        val resources = view.context.resources
        return try {
            // A view without an id makes the lookup throw, so it gets the same fallback name.
            resources.getResourceEntryName(view.id) ?: Decryptor.decrypt2(byteArrayOf(), 156)
        } catch (e: Exception) {
            Decryptor.decrypt2(byteArrayOf(), 156)
        }
    }

    // Runs the callback on the main scope once the registered key reports back,
    // or right away when the key is not registered.
    fun observeOrInvoke(owner: LifecycleOwner, key: String, callback: () -> Unit) {
        if (EventRelayHub.getInstanceLazy().isRegistered(key)) {
            EventRelayHub.getInstanceLazy().registerAll(
                owner = owner,
                identifier = key,
                event = object : ActionDispatcher() {
                    override fun onTaskPaused(request: LoadRequest) {
                        // A new MainScope per event, never cancelled here, so the callback runs on
                        // the main thread once per paused or failed event.
                        MainScope().launch { callback() }
                    }

                    override fun onTaskFailed(request: LoadRequest) {
                        MainScope().launch { callback() }
                    }
                }
            )
        } else {
            // Here the callback runs synchronously on the calling thread.
            EventRelayHub.getInstanceLazy().unregisterAll(owner, key, ActionDispatcher())
            callback()
        }
    }
}
