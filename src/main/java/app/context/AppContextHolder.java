package app.context;

import android.app.Application;

/** Holds the application for the SDK layer; AdSdkManager.applicationOnCreate hands it in. */
public final class AppContextHolder {

    private static final AppContextHolder INSTANCE = new AppContextHolder();

    private Application application;

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }
}
