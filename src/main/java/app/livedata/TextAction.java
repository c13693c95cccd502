/*
 * ReportCallback that carries a string, passing null to its superclass constructor.
 */
package app.livedata;

public final class TextAction extends ReportCallback {
    private final String text;

    public TextAction(String str) {
        super(null);
        // The string is stored as given, so it may be null.
        this.text = str;
    }

    public final String getText() {
        return this.text;
    }
}
