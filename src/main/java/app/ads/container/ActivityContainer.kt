/*
 * Hosts ads in an Activity, resolving the parent from the window's content view on each read (null
 * if that is not a ViewGroup) and keeping one tag compared by equality.
 */
package app.ads.container

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ads.sdk.loader.entry.callback.AdCallback

class ActivityContainer(override val activity: Activity) : AdCallback {
    private var tag: Any? = null
    override val parent: ViewGroup?
        get() = activity.findViewById<View?>(android.R.id.content) as? ViewGroup

    public override fun matchesTag(tag: Any): Boolean {
        return this.tag == tag
    }

    public override fun setTag(tag: Any) {
        this.tag = tag
    }

    public override fun close() {}
}
