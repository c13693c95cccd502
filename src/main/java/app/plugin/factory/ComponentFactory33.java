/*
 * Creates a new TorchZoomFragment from app.camera.torch on every newInstance call, without reading
 * the Context argument.
 */
package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory33 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        return new app.camera.torch.TorchZoomFragment();
    }
}
