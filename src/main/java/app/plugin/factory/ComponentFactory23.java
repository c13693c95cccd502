/*
 * Returns a new AudioPlayerFragment from app.ui.countdown on each newInstance call; the Context
 * parameter is ignored.
 */
package app.plugin.factory;

import android.content.Context;
import app.plugin.component.api.ComponentFactory;

public class ComponentFactory23 implements ComponentFactory {
    @Override
    public Object newInstance(Context context) {
        return new app.ui.countdown.AudioPlayerFragment();
    }
}
