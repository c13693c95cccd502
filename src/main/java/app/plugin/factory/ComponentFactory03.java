/*
 * Supplies a fresh CountdownFragment from app.ui.dialog.countdown for each newInstance call,
 * ignoring the Context argument.
 */
package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory03 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        return new app.ui.dialog.countdown.CountdownFragment();
    }
}
