/*
 * Hands back a newly built WebPageFragment on each call as a plain Object, so callers needing the
 * fragment type must cast it; the Context goes unused.
 */
package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory10 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        // Distinct from app.browser.web.ToolbarPageFragment, which ComponentFactory14 returns.
        return new app.browser.web.WebPageFragment();
    }
}
