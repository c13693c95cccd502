package ads.lifecycle.banner

/**
 * How a page's ad request ended, as its page handler is told it, and the page controller's own events
 * ([AdController] calls this enum [AdEvent] and its loaded outcome LOADED, too).
 */
enum class BaseAdLoader {
    LOADED,
    FAILED,
    TIMEOUT,
    CANCELLED,
    NO_FILL,
    RETRY,
    OTHER,
    CREATE,
    SHOW,
    RESUME,
    PAUSE,
    FINISH
}
