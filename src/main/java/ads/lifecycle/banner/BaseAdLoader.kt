package ads.lifecycle.banner

/** How a page's ad request ended, as its page handler is told it. */
enum class BaseAdLoader {
    LOADED,
    FAILED,
    TIMEOUT,
    CANCELLED,
    NO_FILL,
    RETRY,
    OTHER
}
