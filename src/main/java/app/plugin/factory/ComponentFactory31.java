/*
 * Creates a new SecondaryServiceImpl from app.databinding on every newInstance call, without
 * reading the Context argument.
 */
package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory31 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        return new app.databinding.SecondaryServiceImpl();
    }
}
