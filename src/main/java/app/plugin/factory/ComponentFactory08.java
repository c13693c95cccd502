/*
 * Creates a new StoragePermissionFragment from app.ui.storage on every newInstance call, without
 * reading the Context argument.
 */
package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory08 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        return new app.ui.storage.StoragePermissionFragment();
    }
}
