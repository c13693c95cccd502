/*
 * Callback pair: an event with name, placement and extras strings, or an error with retry count
 * and reason.
 */
package ads.callback;

public interface EventListener {
    void onEvent(String eventName, String placement, String extras);
    void onError(int retryCount, String reason);
}
