/*
 * Callback interface whose single method is invoked on a close event.
 */
package app.ads.view2;

public interface CloseListener {
    void onClose();
}
