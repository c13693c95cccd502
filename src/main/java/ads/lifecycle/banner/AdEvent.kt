package ads.lifecycle.banner

/** The page controller's events: the page handler's outcomes under the name [AdController] uses. */
typealias AdEvent = BaseAdLoader
