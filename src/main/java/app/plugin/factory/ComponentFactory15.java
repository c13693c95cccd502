/*
 * Creates a new CachedServiceImpl from app.cache.impl on every newInstance call, without reading
 * the Context argument.
 */
package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory15 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        return new app.cache.impl.CachedServiceImpl();
    }
}
