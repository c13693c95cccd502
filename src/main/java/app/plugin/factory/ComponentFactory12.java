/*
 * Returns a new PermissionRequestFragment from app.camera.torch on each newInstance call; the
 * Context parameter is ignored.
 */
package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory12 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        return new app.camera.torch.PermissionRequestFragment();
    }
}
