/*
 * Holds four mutable settings values; only title may be null.
 */
package app.config

class ConfigState {
    var title: String? = null
    var pages: Int = 0
    var count: Int = 0
    var description: String = ""
}
