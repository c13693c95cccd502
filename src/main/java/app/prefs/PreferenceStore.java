/*
 * Contract for storing int and boolean values by string key, where each getter takes a
 * caller-supplied default.
 */
package app.prefs;

import org.jetbrains.annotations.NotNull;

public interface PreferenceStore {

    void putInt(@NotNull String key, int value);

    int getInt(@NotNull String key, int defaultValue);

    void putBoolean(@NotNull String key, boolean value);

    boolean getBoolean(@NotNull String key, boolean defaultValue);
}
