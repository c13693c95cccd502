/*
 * Creates a new ToolEntryFragment from app.routing.service on every newInstance call; the given
 * Context is not used.
 */
package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ActivityEvents implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        return new app.routing.service.ToolEntryFragment();
    }
}
