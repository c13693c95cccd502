/*
 * Exposes a configuration as a non-null map from string keys to arbitrary values.
 */
package app.constants;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface ConfigHolder {

    @NotNull
    Map<String, Object> getConfig();
}
