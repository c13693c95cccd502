/*
 * Outcome callback: argument-free success, or an error tagged with an int source and a message.
 */
package ads.callback;

public interface SuccessListener {
    void onSuccess();
    void onError(int source, String message);
}
