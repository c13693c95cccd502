/*
 * Returns a new RouteConfigServiceB on each call without using the Context; ComponentFactory06
 * builds RouteConfigServiceA from the same package.
 */
package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory27 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        return new app.routing.service.RouteConfigServiceB();
    }
}
