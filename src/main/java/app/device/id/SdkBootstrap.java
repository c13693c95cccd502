package app.device.id;

/**
 * Loads the SDK engine's native library before the engine is used. That library is not part of the project:
 * the engine's Java side is the stand-in com.sdk.core.SdkBridge (stubs/), so there is nothing left to load.
 */
public final class SdkBootstrap {

    private SdkBootstrap() {
    }

    public static void loadNativeLibrary() {
    }
}
