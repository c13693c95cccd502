package app.ads.sdk.loader.entry.callback

import android.app.Activity
import android.view.ViewGroup

/** Where an ad is shown: an activity's content or a view group, found again by its tag and closed with its page. */
interface AdCallback : app.ads.callback.AdCallback {
    val activity: Activity?

    val parent: ViewGroup?

    fun matchesTag(tag: Any): Boolean

    fun setTag(tag: Any)

    fun close()
}
