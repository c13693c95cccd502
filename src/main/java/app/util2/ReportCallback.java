package app.util2;

/** Names shared by the storage and report helpers. */
public final class ReportCallback {

    /** Prefix of the alternative manifest meta-data keys; the keys carry none. */
    public static final String PREFIX = "";

    private ReportCallback() {
    }
}
