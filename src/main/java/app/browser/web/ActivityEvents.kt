package app.browser.web

/**
 * The service the router hands the web page: it names the listener of a page's events by the page's URL.
 */
interface ActivityEvents {

    fun findBinder(url: String?): PageEventListener?
}
