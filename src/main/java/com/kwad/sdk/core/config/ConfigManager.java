/*
 * Keeps a process-wide registry of config items grouped by key and moves their values between that
 * registry, one SharedPreferences file and a JSON object. Items join through register.
 * updateFromJson lets the matching items read from a JSON object. saveAll writes every registered
 * item into one editor and commits it, while loadAll and loadItem read stored values back. The
 * preferences handle is created on first use and shared by all of these paths.
 */
package com.kwad.sdk.core.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.config.item.ConfigItem;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.SharedPrefsHelper;
import com.s.j.StringDecoder;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public final class ConfigManager {
    /**
     * Several items may share one key. Each key's set is copy-on-write, so load, save and update
     * can iterate it while register adds items.
     */
    public static final Map<String, Set<ConfigItem>> itemsByKey = new ConcurrentHashMap<>();
    private static SharedPreferences preferences = null;

    private static SharedPreferences getPreferences() {
        // The handle is cached after the first non-null result; a null result is simply retried on
        // the next call.
        if (preferences == null) {
            preferences = SharedPrefsHelper.getSharedPreferences(StringDecoder.decode(new byte[]{}, 98));
        }
        return preferences;
    }

    public static <T> void register(@NonNull ConfigItem<T> item) {
        String key = item.getKey();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // The first item for a key creates its set, and later items with that key join it. A set
        // does not add an item equal to one already present.
        Set<ConfigItem> items = getItemsByKey(key);
        if (items == null) {
            items = new CopyOnWriteArraySet<>();
            itemsByKey.put(key, items);
        }
        items.add(item);
    }

    @WorkerThread
    public synchronized static void saveAll(Context context) {
        try {
            SharedPreferences prefs = getPreferences();
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                writeAllItems(editor);
                // All items go through one editor and a single synchronous commit, which is why
                // this runs on a worker thread.
                editor.commit();
            }
        } catch (Throwable e) {
            // Any failure, including one thrown by an item's writeToEditor, is reported instead of
            // thrown; in that case the editor is never committed.
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    @WorkerThread
    public synchronized static void loadAll(Context context) {
        final SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            readAllItems(prefs);
        }
    }

    @Nullable
    private static Set<ConfigItem> getItemsByKey(String key) {
        if (!TextUtils.isEmpty(key)) {
            return itemsByKey.get(key);
        }

        return null;
    }

    public static void updateFromJson(JSONObject json) {
        if (json == null) {
            return;
        }

        for (String key : itemsByKey.keySet()) {
            Set<ConfigItem> items = itemsByKey.get(key);
            // Only items whose key is present in the JSON are asked to read, so absent keys keep
            // their current values. For example, with keys "a" and "b" registered and json
            // {"a":1}, only the items under "a" read.
            if (items != null && !items.isEmpty() && json.has(key)) {
                for (ConfigItem item : items) {
                    if (item != null) {
                        item.readFromJson(json);
                    }
                }
            }
        }
    }

    private static void writeAllItems(SharedPreferences.Editor editor) {
        if (editor == null) {
            return;
        }
        for (String key : itemsByKey.keySet()) {
            Set<ConfigItem> items = itemsByKey.get(key);
            if (items != null && !items.isEmpty()) {
                for (ConfigItem item : items) {
                    if (item != null) {
                        item.writeToEditor(editor);
                    }
                }
            }
        }
    }

    private static void readAllItems(SharedPreferences prefs) {
        if (prefs == null) {
            return;
        }
        for (String key : itemsByKey.keySet()) {
            Set<ConfigItem> items = itemsByKey.get(key);
            if (items != null && !items.isEmpty()) {
                for (ConfigItem item : items) {
                    if (item != null) {
                        // Each item is guarded on its own, so one unreadable stored value does not
                        // stop the remaining items from loading.
                        try {
                            item.loadFromPreferences(prefs);
                        } catch (Exception e) {
                            LogManager.printStackTraceOnly(e);
                        }
                    }
                }
            }
        }
    }


    /**
     * Reads a single item straight from the shared preferences, whether or not it was registered.
     */
    public static void loadItem(Context context, ConfigItem<?> item) {
        if (item != null) {
            SharedPreferences prefs = getPreferences();
            if (prefs != null) {
                try {
                    item.loadFromPreferences(prefs);
                } catch (Exception e) {
                    LogManager.printStackTraceOnly(e);
                }
            }
        }
    }
}
