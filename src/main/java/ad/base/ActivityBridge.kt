package ad.base

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/** The host an ad shows in: its activity, the container for the ad view, and where a made view is handed on. */
interface ActivityBridge {

    fun getActivity(): Activity?

    val parent: ViewGroup?

    fun notifyView(view: View?, key: String?)
}
