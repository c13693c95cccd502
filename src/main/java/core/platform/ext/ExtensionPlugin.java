package core.platform.ext;

import android.app.Application;

/** An extension that the extension manager loads by class name and attaches to the application. */
public abstract class ExtensionPlugin {
    public boolean attached;
    public boolean reattached;

    public abstract void attach(Application application);

    public abstract void reattach(Application application);
}
