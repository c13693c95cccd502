package app.net.callback;

/** Told each key and value of an event it subscribed to. */
public interface PairCallback {
    void onPair(String key, String value);
}
