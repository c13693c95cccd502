/*
 * Supplies a fresh RouteServiceImpl from app.module.camera.torch.ui.screen on each call, typed
 * only as Object, and leaves the Context argument unused.
 */
package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory04 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        // Distinct from the app.route.impl.RouteServiceImpl that Logger2 builds.
        return new app.module.camera.torch.ui.screen.RouteServiceImpl();
    }
}
