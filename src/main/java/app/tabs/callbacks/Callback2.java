/*
 * Callback receiving a selected index and a boolean grid-mode toggle.
 */
package app.tabs.callbacks;

public interface Callback2 {
    void onSelect(int index);
    void onToggle(boolean isGrid);
}
