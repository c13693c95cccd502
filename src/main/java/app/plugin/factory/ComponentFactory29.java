package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory29 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        // Distinct from app.feature.shelf.ItemListFragment, which ComponentFactory13 builds.
        return new app.feature.service.config.ItemListFragment();
    }
}
