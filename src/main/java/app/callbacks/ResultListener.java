/*
 * Callback interface that reports an outcome as a success flag plus a message string.
 */
package app.callbacks;

public interface ResultListener {
    void onResult(boolean success, String message);
}
