package app.core.module.params.entry

import app.core.module.params.policy.LaunchPolicy

/** A config service found by name in the param store: it takes over the launch's policy. */
interface ConfigEntry {

    fun attach(policy: LaunchPolicy)
}
