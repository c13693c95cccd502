package app.feed.manager

import ad.loader.ConfigStore
import app.feed.cards.OverlayText
import app.feed.cards.splash.SplashConfig

/** The feed's current page texts (from the ad config store) and the splash settings. */
class FeedManager private constructor() {

    private val splashConfig = SplashConfig()

    fun getOverlayText(): OverlayText = ConfigStore.getInstance().pageSnapshot ?: OverlayText()

    fun getSplashConfig(): SplashConfig = splashConfig

    companion object {
        private val shared by lazy { FeedManager() }

        @JvmStatic
        fun getInstance(): FeedManager = shared
    }
}
