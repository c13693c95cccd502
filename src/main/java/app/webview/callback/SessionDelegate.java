/*
 * A separate callback type with the same single-boolean onResult shape.
 */
package app.webview.callback;

public interface SessionDelegate {

    void onResult(boolean loaded);
}
