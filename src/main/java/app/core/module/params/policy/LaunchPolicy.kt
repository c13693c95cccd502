package app.core.module.params.policy

import app.launch.policy.ActivityRouter
import app.launch.policy.FeatureFlags

/** What a launch hands to the config service that takes it over: its runtime flags, channel and activity router. */
interface LaunchPolicy {

    fun getRuntimeConfig(): FeatureFlags

    fun getChannelId(): String

    fun createConfig(): ActivityRouter
}
