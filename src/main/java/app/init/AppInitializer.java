/*
 * Contract for setup code that receives the Android Application instance.
 */
package app.init;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

public interface AppInitializer {

    void initialize(@NotNull Application context);
}
