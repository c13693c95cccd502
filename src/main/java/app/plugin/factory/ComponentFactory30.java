/*
 * Returns a new FirstModuleService on each call, ignoring the Context; ComponentFactory07 builds
 * SecondModuleService from the same package.
 */
package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory30 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        return new app.binding.layout2.FirstModuleService();
    }
}
