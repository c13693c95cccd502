/*
 * Callback for a request outcome: two body strings on success, or the Exception on failure.
 */
package ads.callback;

public interface RequestCallback {
    void onSuccess(String body1, String body2);
    void onFailure(Exception error);
}
