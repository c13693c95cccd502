package ads.identifier.provider;

/** A client of the advertising id: the id and the limit-ad-tracking flag it has read. */
public interface IdClientHandle {

    /** The advertising id, or null while it is not (or cannot be) read. */
    String getId();

    boolean isLimitAdTrackingEnabled();

    /** Stops reading: the id service is let go. */
    void close();

    /** What a client is made with. */
    final class Options {
    }
}
