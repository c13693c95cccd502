/*
 * Creates a new ToolsFragment from app.routing.service on every newInstance call, without reading
 * the Context argument.
 */
package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory16 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        return new app.routing.service.ToolsFragment();
    }
}
