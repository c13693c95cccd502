/*
 * Builds a new ToolbarPageFragment on each call and returns it as Object, never touching the
 * Context argument, and caches no instance between calls.
 */
package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory14 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        // Distinct from app.browser.web.WebPageFragment, which ComponentFactory10 returns.
        return new app.browser.web.ToolbarPageFragment();
    }
}
