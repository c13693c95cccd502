package app.strings.constants;

/** Values the stats layer falls back on. The app's default stats key is not in the tree, so it is empty. */
public final class StringConstants {
    public static final String defaultAppKey = "";

    private StringConstants() {
    }
}
