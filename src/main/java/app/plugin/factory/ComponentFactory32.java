/*
 * Builds a new app.ui.main MainFragment on each call and returns it as Object; nothing is cached
 * and the Context is never read.
 */
package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory32 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        // Distinct from app.calendar.mapper.MainFragment, which ComponentFactory25 builds.
        return new app.ui.main.MainFragment();
    }
}
