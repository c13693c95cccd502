/*
 * Returns a new SecondModuleService on each call, ignoring the Context; ComponentFactory30 builds
 * FirstModuleService from the same package.
 */
package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory07 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        return new app.binding.layout2.SecondModuleService();
    }
}
