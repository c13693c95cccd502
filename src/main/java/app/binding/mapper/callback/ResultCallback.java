/*
 * Callback that receives whether an operation succeeded, along with a message.
 */
package app.binding.mapper.callback;

public interface ResultCallback {
    void onResult(boolean success, String message);
}
