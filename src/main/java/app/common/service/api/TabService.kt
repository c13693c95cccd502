package app.common.service.api

/**
 * A tab of the main screen that the router provides: its type, its page id and its icon when selected.
 */
interface TabService {

    fun getType(): Int

    fun getPageId(): Int

    fun getSelectedIconRes(): Int
}
