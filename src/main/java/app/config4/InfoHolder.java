package app.config4;

/** Whether a reward has been granted and not yet used up: set when a reward ad pays out, reset once it has been opened. */
public final class InfoHolder {

    private static boolean enabled;

    private InfoHolder() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static void resetEnabled() {
        enabled = false;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
