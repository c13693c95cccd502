/*
 * Builds a new ItemListFragment2 on each call and returns it as Object; nothing is cached and the
 * Context is never read.
 */
package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory29 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        // Distinct from app.ui.list.AppConstants, which ComponentFactory13 builds.
        return new app.ui.list.ItemListFragment2();
    }
}
