package ads.plugin;

/** Marker interface without members. */
public interface Flag {
}
