package app.feed.cards.splash

/** Settings of the splash ad that the feed manager hands out: whether it shows and how long it may wait. */
class SplashConfig(
    val enabled: Boolean = true,
    val timeoutMillis: Long = 3000L
)
