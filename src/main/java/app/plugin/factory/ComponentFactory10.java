package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory10 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        // Distinct from app.module.layout.client.WebClient, which ComponentFactory14 returns.
        return new app.module.web.client.WebClient();
    }
}
