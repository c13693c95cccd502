/*
 * Returns a new DefaultPickerService from app.service.config on each newInstance call; the Context
 * parameter is ignored.
 */
package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory05 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        return new app.service.config.DefaultPickerService();
    }
}
