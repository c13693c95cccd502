package app.request.state

/** How a dialog or the ad shown in it ended, or where it stands. */
enum class DialogResultCode {
    LOADED,
    NO_FILL,
    UNAVAILABLE,
    SHOWN,
    CLICKED,
    POSITIVE,
    CONFIRM,
    DECLINE,
    SUCCESS,
    COMPLETED,
    SKIPPED,
    CLOSE,
    CLOSED,
    DISMISS,
    DISMISSED,
    CANCELLED,
    TIMEOUT,
    RETRY,
    ERROR,
    FAILED,
    OTHER
}
