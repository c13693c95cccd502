package app.ads.view

/** An ad view that the page controller closes before it renders its ad again. */
interface CloseableAdView {
    fun closeAd()
}
