package app.launch.policy

/** The runtime feature flags of a launch. */
class FeatureFlags {

    companion object {
        @JvmStatic
        fun create(): FeatureFlags = FeatureFlags()
    }
}
