/*
 * Creates a new DefaultConfigService from app.service.config on every newInstance call, without
 * reading the Context argument.
 */
package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory24 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        return new app.service.config.DefaultConfigService();
    }
}
