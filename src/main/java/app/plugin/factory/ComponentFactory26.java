/*
 * Creates a new WebViewFragment from app.browser.web on every newInstance call, without reading
 * the Context argument.
 */
package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory26 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        return new app.browser.web.WebViewFragment();
    }
}
