package app.base.common.core;

import android.app.Application;

import app.base.support.AppContextHolder;

/** The application, as the density helpers read it: the one {@link AppContextHolder} holds. */
public final class AppHolder {

    private AppHolder() {
    }

    public static Application getResults() {
        return AppContextHolder.INSTANCE.getApplication();
    }
}
