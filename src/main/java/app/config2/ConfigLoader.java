package app.config2;

import android.text.TextUtils;

import app.config.remote.PromoManager;

/**
 * Matches a deep link's path against the app's remote config: the page a path leads to is the config value kept
 * under that path. The callback gets the target (with the link's query) only when the config names one.
 */
public final class ConfigLoader {
    private static final ConfigLoader INSTANCE = new ConfigLoader();

    public interface MatchCallback {
        void onMatch(String targetPath);
    }

    public static ConfigLoader getInstance() {
        return INSTANCE;
    }

    public void matchValue(String path, String query, MatchCallback callback) {
        String target = PromoManager.getInstance().getConfigValue(path);
        if (TextUtils.isEmpty(target)) {
            return;
        }
        callback.onMatch(TextUtils.isEmpty(query) ? target : target + "?" + query);
    }
}
