package app.callback;

/**
 * Callback run just before AppUtils.exitAppWithCallback shuts the app down.
 */
public interface OnExitListener {
    void onExit();
}
