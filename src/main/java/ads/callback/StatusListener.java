/*
 * Listener for integer status updates, step events carrying three strings, and a no-argument
 * completion call.
 */
package ads.callback;

public interface StatusListener {
    void onStatus(int status);

    void onEvent(String event, String step, String info);

    void onDone();
}
