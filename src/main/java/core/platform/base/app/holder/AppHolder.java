package core.platform.base.app.holder;

import android.app.Application;
import android.content.Context;

import app.base.support.AppContextHolder;

/** The running application, as the extension manager reads it (the one the start hands to AppContextHolder). */
public final class AppHolder {
    private static final AppHolder INSTANCE = new AppHolder();

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return AppContextHolder.INSTANCE.getApplication();
    }

    public Context getContext() {
        return AppContextHolder.INSTANCE.getContext();
    }
}
