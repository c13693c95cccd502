package app.ad.sdk.base;

/** What is run once a render handle is cancelled ({@link ActionItem#cancel}). */
public interface ActivityEvents {
    void invoke();
}
