package app.util2;

/** Keys of the install-attribution ids kept in {@link MmkvPrefs}. */
public final class StringConstants {
    public static final String googleAidKey = "attribution_google_aid";
    public static final String idfaKey = "attribution_idfa";
    public static final String appIdKey = "attribution_app_id";

    private StringConstants() {
    }
}
