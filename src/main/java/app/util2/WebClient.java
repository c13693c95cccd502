package app.util2;

/** Resolves the config domains read from the channel's asset: each is stored encrypted with the derived key. */
public final class WebClient {

    private WebClient() {
    }

    public static String isCdKeySupported(String encrypted, String key) {
        return CipherUtil.decrypt(encrypted, key);
    }
}
