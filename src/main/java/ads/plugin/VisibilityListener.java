/*
 * Callbacks for being shown, being hidden, and a boolean visibility change.
 */
package ads.plugin;

public interface VisibilityListener {
    void onShown();
    void onVisibilityChanged(boolean visible);
    void onHidden();
}
