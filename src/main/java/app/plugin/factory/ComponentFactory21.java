/*
 * Returns a new RouterFragmentService from app.router.service on each newInstance call; the
 * Context parameter is ignored.
 */
package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory21 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        return new app.router.service.RouterFragmentService();
    }
}
