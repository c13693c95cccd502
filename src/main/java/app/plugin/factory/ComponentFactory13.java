package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory13 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        // Distinct from app.feature.service.config.ItemListFragment, which ComponentFactory29
        // builds.
        return new app.feature.shelf.ItemListFragment();
    }
}
