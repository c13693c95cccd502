package app.ads.view

import android.content.Context
import android.view.View
import ad.base.ActivityBridge
import app.ad.nativead.view.AdInfo3

/**
 * An ad view that makes its own content for an ad and shows it in a host; the page controller closes it before it
 * renders its ad again.
 */
interface CloseableAdView {
    fun inflateView(context: Context, adInfo: AdInfo3?): View?

    fun showAd(bridge: ActivityBridge)

    fun closeAd()
}
