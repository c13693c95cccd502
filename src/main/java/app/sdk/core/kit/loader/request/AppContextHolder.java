package app.sdk.core.kit.loader.request;

/** What an {@link app.sdk.core.kit.loader.AdDelegate} load returns; no caller reads a member of it. */
public interface AppContextHolder {
}
