/*
 * Singleton wrapper that gives typed access to settings held in KvStore. The static initializer
 * resolves all five key strings once, when the class loads. Two come from ConfigConstants and
 * three are decoded, so each getter and setter pair always uses the same key.
 */
package app.settings3;

import app.cache.store2.KvStore;
import app.crypto2.Decryptor;
import com.text.codec.StringDecoder;

import app.common.base.config.constants.ConfigConstants;

public final class SettingsStore {

    public static final SettingsStore INSTANCE = new SettingsStore();

    private static final String sessionKey;
    private static final String enabledKey;
    private static final String timestampKey;
    private static final String debugModeKey;
    private static final String showHintsKey;

    private SettingsStore() {}

    public static SettingsStore getInstance() {
        return INSTANCE;
    }

    static {
        // The keys are final and assigned only here. If ConfigConstants or decoding throws, class
        // initialization fails and SettingsStore cannot be used.
        ConfigConstants configConstants = ConfigConstants.INSTANCE;
        
        sessionKey = configConstants.getSessionKey();
        enabledKey = configConstants.getEnabledKey();

        timestampKey = Decryptor.decrypt2(new byte[]{}, 113);
        debugModeKey = Decryptor.decrypt2(new byte[]{}, 14);
        showHintsKey = StringDecoder.decode(new byte[]{}, 220);
    }

    public final boolean getEnabled() {
        return KvStore.INSTANCE.getBoolean(enabledKey, false);
    }

    public final long getTimestamp() {
        // This returns -1 when nothing has been stored, which tells "never set" apart from a real
        // epoch value.
        return KvStore.INSTANCE.getLong3(timestampKey, -1L);
    }

    public final void setTimestamp(long value) {
        KvStore.INSTANCE.putLong(timestampKey, value);
    }

    public final void setEnabled(boolean enabled) {
        KvStore.INSTANCE.putBoolean(enabledKey, enabled);
    }

    public final boolean getDebugMode() {
        return KvStore.INSTANCE.getBoolean(debugModeKey, false);
    }

    public final void setDebugMode(boolean debug) {
        KvStore.INSTANCE.putBoolean(debugModeKey, debug);
    }

    public final boolean getShowHints() {
        // Unlike the other flags, hints default to shown (true) until false is stored.
        return KvStore.INSTANCE.getBoolean(showHintsKey, true);
    }

    public final void setShowHints(boolean show) {
        KvStore.INSTANCE.putBoolean(showHintsKey, show);
    }
}
