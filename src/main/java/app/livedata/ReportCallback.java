package app.livedata;

/**
 * A state a view model posts to its view: loading started ({@link ConfirmAction}), finished
 * ({@link CancelAction}) or failed with a message ({@link TextAction}).
 */
public abstract class ReportCallback {
    protected ReportCallback(Object unused) {
    }
}
