/*
 * Returns a new app.route.impl.RouteServiceImpl per newInstance call, ignoring the Context
 * argument.
 */
package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class Logger2 implements ComponentFactory {
    @Override public Object newInstance(Context context) { return new app.route.impl.RouteServiceImpl(); }
}
