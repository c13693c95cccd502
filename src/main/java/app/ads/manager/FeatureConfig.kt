package app.ads.manager

/**
 * What the SDKs may do while the app starts: use the network, track events, keep a cache.
 */
class FeatureConfig private constructor(
    val networkEnabled: Boolean,
    val trackEventsEnabled: Boolean,
    val cacheEnabled: Boolean
) {

    class Builder {
        private var network = true
        private var trackEvents = true
        private var cache = true

        fun disableNetwork() = apply { network = false }

        fun disableTrackEvents() = apply { trackEvents = false }

        fun disableCache() = apply { cache = false }

        fun build() = FeatureConfig(network, trackEvents, cache)
    }
}
