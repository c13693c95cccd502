/*
 * Callback interface with one no-argument onClick method.
 */
package app.livedata;

public interface ClickCallback {
    void onClick();
}
