/*
 * Creates a new SpeakerCleanFragment from albedor.databinding on every newInstance call, without
 * reading the Context argument.
 */
package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory09 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        return new albedor.databinding.SpeakerCleanFragment();
    }
}
