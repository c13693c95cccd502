/*
 * Callback that reports a single boolean outcome, named loaded, through onResult.
 */
package app.webview.callback;

public interface EventListener {

    void onResult(boolean loaded);
}
