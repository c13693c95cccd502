package app.reflect2;

import app.logging.core.LogPrinter;

/** The log channel of the background sync tasks. */
public final class SharedSetting extends LogPrinter {

    public static final SharedSetting INSTANCE = new SharedSetting();

    private SharedSetting() {
    }
}
