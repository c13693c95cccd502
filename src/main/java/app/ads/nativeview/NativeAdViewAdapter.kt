package app.ads.nativeview

import androidx.appcompat.widget.DefaultNativeRender

/** The native ad's view that a subscription with data hands to the page-ad controller: the default native card. */
class NativeAdViewAdapter : DefaultNativeRender()
