/*
 * Builds a new MainFragment from app.calendar.mapper on each call and returns it as Object, never
 * reading the Context.
 */
package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory25 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        // Distinct from app.ui.main.MainFragment, which ComponentFactory32 builds.
        return new app.calendar.mapper.MainFragment();
    }
}
