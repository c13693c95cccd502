package app.download.params.config

/** A module service found by name in the param store, initialised when the app session starts. */
interface ConfigEntry {

    fun init()

    /** Whether the test channel's values are cached; reading it makes sure they are. */
    val testChannelCached: Boolean
}
