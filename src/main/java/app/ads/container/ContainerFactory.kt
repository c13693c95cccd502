/*
 * Builds the two AdCallback hosts: one bound to an Activity, one to a supplied ViewGroup.
 */
package app.ads.container

import android.app.Activity
import android.view.ViewGroup

object ContainerFactory {
fun forActivity(activity: Activity): ActivityContainer {
    return ActivityContainer(activity)
}

fun forViewGroup(viewPager: ViewGroup): ViewGroupContainer {
    return ViewGroupContainer(viewPager)
}
}
