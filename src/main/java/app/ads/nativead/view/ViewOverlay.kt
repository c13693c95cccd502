/*
 * Attaches a supplied view as the overlay inside the container held by the current AdCallback, and
 * removes it again on detach. The controller set through setController is the shared state:
 * context, activity and parent are all read through it, so they return null until it is set and
 * after detach clears it. If notifyView runs before setController, it throws because there is no
 * container.
 */
package app.ads.nativead.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import ad.base.ActivityBridge
import app.ads.sdk.loader.entry.callback.AdCallback
import app.ads.config2.TokenStore
import app.activity.ActivityResolver
import app.crypto2.Decryptor
import app.logging.core.log
import app.sync.batch.WebViewHelper
import com.s.j.StringDecoder

class ViewOverlay : ActivityBridge {
    private var controller: AdCallback? = null

    private var overlayView: View? = null

    val context: Context?
        get() = controller?.activity ?: controller?.parent?.context

    override fun getActivity(): Activity? {
        // When the controller has no activity, this resolves one from the container's context
        // instead.
        return controller?.activity ?: parent?.context?.let { ActivityResolver.findActivity(it) }
    }

    fun getLifecycleOwner(): LifecycleOwner? {
        return context?.let { ActivityResolver.findLifecycleOwner(it) }
    }

    override fun notifyView(view: View?, level: String?) {
        if (view == null) throw Exception(StringDecoder.decode(byteArrayOf(), 4) + level + "]")
        // Throws instead of attaching when there is no controller or the controller has no
        // container.
        val baseGroup = parent ?: throw Exception(Decryptor.decrypt2(byteArrayOf(), 32) + level + "]")
        // For this level the container is made to fill its parent, since -1 is MATCH_PARENT.
        if (level == StringDecoder.decode(byteArrayOf(), 55)) baseGroup.layoutParams = ViewGroup.LayoutParams(-1, -1)
        WebViewHelper.removeOverlayViews(baseGroup)

        // Quitar la vista de su padre actual antes de adjuntarla al contenedor
        val currentParent = view.parent
        // addView throws IllegalStateException for a view that still has a parent, so this removal
        // must come first.
        if (currentParent is ViewGroup) {
            currentParent.removeView(view)
        }

        overlayView = view
        baseGroup.addView(view)
    }

    override val parent: ViewGroup?
        get() = controller?.parent

    fun setController(mController: AdCallback) {
        controller = mController
    }

    fun getController(): AdCallback? {
        return controller
    }

    fun detach() {
        TokenStore.log(
            StringDecoder.decode(byteArrayOf(), 185),
            Decryptor.decrypt2(byteArrayOf(), 138)
        )

        // Overlays are cleared before the controller is nulled, because parent is read through the
        // controller and would be null afterwards.
        val rootView = parent
        rootView?.let { WebViewHelper.removeOverlayViews(it) }
        controller?.close()
        controller = null
    }

    companion object {
        @JvmField
        val TAG: String = Decryptor.decrypt2(byteArrayOf(), 45)
    }
}
