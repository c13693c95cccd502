package app.base.support

/**
 * A screen that names its page for the page statistics.
 */
interface PageHost {

    fun getPageName(): String
}
