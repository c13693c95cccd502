package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.IOException;
import java.util.Arrays;

/** Config text of the app by key: its string resources, and whether an asset is shipped. */
public class ConfigLoader2 {

    @SuppressLint("StaticFieldLeak")
    private static ConfigLoader2 instance;

    private final Context context;

    /** While the application attaches, it has no application context yet: it is its own. */
    private ConfigLoader2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ConfigLoader2 getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigLoader2(context);
        }
        return instance;
    }

    /** The string resource named key, or "" if there is none. */
    public String lookup(String key) {
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    public String findGroupValue(String group, String key) {
        return lookup(group + key);
    }

    /** The text of key in the target group, else in the source group. */
    public String findMatchingValue(String key, String targetGroup, String sourceGroup) {
        String value = lookup(targetGroup + key);
        return value.isEmpty() ? lookup(sourceGroup + key) : value;
    }

    public String resolveKey(String key, boolean caption) {
        return lookup(key);
    }

    public boolean isAssetAvailable(Context context, String name) {
        try {
            String[] assets = context.getAssets().list("");
            return assets != null && Arrays.asList(assets).contains(name);
        } catch (IOException e) {
            return false;
        }
    }
}
