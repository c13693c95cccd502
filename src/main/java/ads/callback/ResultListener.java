/*
 * Callback delivering either one body string on success or an int code with error text.
 */
package ads.callback;

public interface ResultListener {
    void onSuccess(String body);
    void onError(int resp, String err);
}
