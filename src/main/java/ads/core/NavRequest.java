package ads.core;

/** Told the session events of an ads.plugin.SessionHandler. */
public interface NavRequest {
}
