/*
 * A plain mutable holder with no logic. Intervals start at -1, limits, codes and modes start at 0,
 * and each category list and string stays null until it is set, so readers must handle null lists.
 */
package app.ui.debug.panel.config.model

/** The ad-frequency rules of the synced session: limits, intervals (seconds, -1 none) and the categories each rule covers. */
class ActionConfig {
    var openInterval: Long = -1L
    var showInterval: Long = -1L
    var clickInterval: Long = -1L
    var closeInterval: Long = -1L
    var refreshInterval: Long = -1L
    var retryInterval: Long = -1L
    var typeLimit: Int = 0
    var typeCategories: List<Category>? = null
    var catalog: String? = null
    var typeCode: Int = 0
    var detail: String? = null
    var source: String? = null
    var sourceLimit: Int = 0
    var sourceCategories: List<Category>? = null
    var mode: Int = 0
    var argument: String? = null
    var format: String? = null
    var timeLimit: Int = 0
    var timeCategories: List<Category>? = null
    var groupId: String? = null
    var groupType: Int = 0
    var groupName: String? = null
    var groupCategories: List<Category>? = null
    var code: String? = null
    var codeCategories: List<Category>? = null
    var listName: String? = null
    var listCategories: List<Category>? = null

    /**
     * name defaults to an empty string, so a category without a name never reads as null.
     */
    class Category {
        var name: String = ""
    }
}
