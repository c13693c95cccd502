/*
 * Callback interface with one no-argument onClick method.
 */
package app.livedata;

/**
 * 点击后的回调
 */
public interface ClickListener {
    void onClick();
}
