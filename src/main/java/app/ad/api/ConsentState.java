/*
 * Singleton holding an on/off flag that is read once from MMKV storage when the class loads.
 * setEnabled changes only the in-memory value, while persistEnabledFlag writes true to storage
 * under a key.
 */
package app.ad.api;

import com.s.j.StringDecoder;

import app.user.session.UserSession;
import app.crypto2.Decryptor;

public final class ConsentState {
    private static final int SERVER_ERROR = 500;
    private static final int NOT_FOUND = 404;
    private static final int FORBIDDEN = 403;
    private static final int BAD_REQUEST = 400;
    public static final ConsentState INSTANCE = new ConsentState();

    /**
     * Defaults to false when nothing is stored.
     */
    private static boolean enabled = UserSession.INSTANCE.getMmkv().getBoolean(Decryptor.decrypt2(new byte[0], 74), false);

    private ConsentState() {
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }

    public static void persistEnabledFlag(int value) {
        UserSession.INSTANCE.getMmkv().putBoolean(StringDecoder.decode(new byte[0], 24), true);
    }
}
