/*
 * Singleton ReportCallback that passes null to its superclass constructor.
 */
package app.livedata;

public final class CancelAction extends ReportCallback {
    public static final CancelAction INSTANCE = new CancelAction();

    private CancelAction() {
        super(null);
    }
}
