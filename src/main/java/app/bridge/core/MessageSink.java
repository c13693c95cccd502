package app.bridge.core;

/** Receives the push messages the push manager gets: their type and text. */
public interface MessageSink {
    void write(String type, String msg);
}
