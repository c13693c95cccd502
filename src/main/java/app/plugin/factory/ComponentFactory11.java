/*
 * Returns a new OrderRecord from app.ui.debug.panel.list on each newInstance call; the Context
 * parameter is ignored.
 */
package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory11 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        return new app.ui.debug.panel.list.OrderRecord();
    }
}
