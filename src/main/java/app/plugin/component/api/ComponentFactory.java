package app.plugin.component.api;

import android.content.Context;

/**
 * Creates one component (a page, a tab entry or a service) of the component table.
 * Each call builds a new instance.
 */
public interface ComponentFactory {
    Object newInstance(Context context);
}
