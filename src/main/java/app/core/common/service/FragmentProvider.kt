package app.core.common.service

/**
 * A page of the main screen that the router provides: its type, the type of its tab and the tab's name.
 */
interface FragmentProvider {

    fun getType(): Int

    fun getTabType(): Int

    fun getTabName(): String?
}
