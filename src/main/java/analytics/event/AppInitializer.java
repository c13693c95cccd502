/*
 * Base for initializers that act on the Application and return a boolean.
 */
package analytics.event;

import android.app.Application;

public abstract class AppInitializer {
    public abstract boolean initialize(Application application);
}
