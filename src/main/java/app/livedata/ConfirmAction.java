/*
 * Singleton ReportCallback that passes null to its superclass constructor.
 */
package app.livedata;

public final class ConfirmAction extends ReportCallback {
    public static final ConfirmAction INSTANCE = new ConfirmAction();

    private ConfirmAction() {
        super(null);
    }
}
