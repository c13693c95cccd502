package app.ads.nativead.view

/** The ad sessions' states: the ad states under the name the sessions use. */
typealias CacheWorker = AdEvent
