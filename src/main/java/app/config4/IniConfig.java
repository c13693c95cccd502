package app.config4;

import app.util2.LogUtils;

/** Reports the slots whose reward video was shown. */
public final class IniConfig {

    private static final String TAG = IniConfig.class.getSimpleName();

    private IniConfig() {
    }

    public static void report(int slotId) {
        LogUtils.debug(TAG, String.valueOf(slotId));
    }
}
