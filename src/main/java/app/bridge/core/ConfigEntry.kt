package app.bridge.core

/** State of an SDK module: its name, whether it is started, and its id (e.g. a push registration id). */
data class ConfigEntry(val name: String, val ready: Boolean, val code: String)
