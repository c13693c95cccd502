package app.ads.common.params.entry

/** A config service found by name in the param store: it takes the device's secure id. */
interface ConfigEntry {

    fun setParam(value: String)
}
