/*
 * Builds a new app.ui.list AppConstants object on each call and returns it as Object, never
 * touching the Context argument.
 */
package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory13 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        // Distinct from app.ui.list.ItemListFragment2, which ComponentFactory29
        // builds.
        return new app.ui.list.AppConstants();
    }
}
