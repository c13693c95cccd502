/*
 * Supplies a fresh DefaultServiceConfig from app.databinding5 for each newInstance call, ignoring
 * the Context argument.
 */
package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory18 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        return new app.databinding5.DefaultServiceConfig();
    }
}
