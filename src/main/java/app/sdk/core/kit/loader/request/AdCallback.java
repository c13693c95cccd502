package app.sdk.core.kit.loader.request;

/** The callback an {@link app.sdk.core.kit.loader.AdDelegate} load is handed; no caller reads a member of it. */
public interface AdCallback {
}
