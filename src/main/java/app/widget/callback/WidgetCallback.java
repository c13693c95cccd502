/*
 * Callback contract through which a list of widget items is delivered.
 */
package app.widget.callback;

import java.util.List;

import app.widget.core.AdDelegate;

public interface WidgetCallback {
    void deliver(List<AdDelegate.Response.Item> widgets);
}
