/*
 * Creates a new BannerAdFragment from app.camera.torch on every newInstance call, without reading
 * the Context argument.
 */
package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory28 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        return new app.camera.torch.BannerAdFragment();
    }
}
