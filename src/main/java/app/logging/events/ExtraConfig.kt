package app.logging.events

/** Supplies extra properties (name to value) that go with the app's event reports. */
interface ExtraConfig {
    fun getProps(): Map<String, String>
}
