/*
 * Supplies a fresh ContentFragment from app.ui.fragment for each newInstance call, ignoring the
 * Context argument.
 */
package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory19 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        return new app.ui.fragment.ContentFragment();
    }
}
