package app.ads.nativead.view;

import app.request.state.DialogResultCode;

/** The states and events of an ad, from creation to its end. */
public enum AdEvent {
    IDLE,
    CREATED,
    LOAD_START,
    LOADING,
    LOAD_SUCCESS,
    LOAD_FAILED,
    READY,
    BOUND,
    START,
    STARTED,
    SHOW,
    PLAY,
    VIDEO_START,
    PAUSE,
    SUSPEND,
    RESUME,
    CLICK,
    REWARD,
    VIDEO_COMPLETE,
    SKIP,
    STOP,
    COMPLETED,
    FINISH,
    FINISHED,
    CLOSE,
    DISMISS,
    CANCEL,
    CANCELLED,
    TIMEOUT,
    ERROR,
    FAILED,
    RETRY,
    RETRY_AGAIN,
    STATUS,
    DESTROY,
    LOADED,
    DISMISSED,
    PENDING,
    REJECTED,
    SUCCESS,
    FAILURE;

    /** The page result of the same name that a session hands its caller for this state, if there is one. */
    public DialogResultCode getDelegate() {
        for (DialogResultCode code : DialogResultCode.values()) {
            if (code.name().equals(name())) {
                return code;
            }
        }
        return null;
    }
}
