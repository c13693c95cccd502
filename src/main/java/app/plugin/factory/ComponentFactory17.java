/*
 * Supplies a fresh ImagePreviewFragment from app.ui.storage for each newInstance call, ignoring
 * the Context argument.
 */
package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory17 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        return new app.ui.storage.ImagePreviewFragment();
    }
}
