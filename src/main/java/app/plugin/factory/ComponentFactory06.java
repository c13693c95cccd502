/*
 * Returns a new RouteConfigServiceA on each call without using the Context; ComponentFactory27
 * builds RouteConfigServiceB from the same package.
 */
package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory06 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        return new app.routing.service.RouteConfigServiceA();
    }
}
