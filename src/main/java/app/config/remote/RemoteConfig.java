package app.config.remote;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The SDK engine's key config: groups of named items, each value a JSON text (read by AdSdkManager.buildKeyMaps). */
public class RemoteConfig {

    private final String rawConfig;
    private final ArrayList<ConfigGroup> groups = new ArrayList<>();
    private String sourceUrl;

    private RemoteConfig(String rawConfig) {
        this.rawConfig = rawConfig;
    }

    /** Parses {"sourceUrl":..,"groups":[{"items":[{"name":..,"value":..}]}]}; a text that is no JSON object gives a config without groups. */
    public static RemoteConfig fromJson(String payload) {
        RemoteConfig config = new RemoteConfig(payload);
        try {
            JSONObject json = new JSONObject(payload);
            config.sourceUrl = json.optString("sourceUrl", null);
            JSONArray groups = json.optJSONArray("groups");
            for (int g = 0; groups != null && g < groups.length(); g++) {
                ConfigGroup group = new ConfigGroup();
                JSONArray items = groups.getJSONObject(g).optJSONArray("items");
                for (int i = 0; items != null && i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    group.items.add(new ConfigItem(item.optString("name"), item.optString("value")));
                }
                config.groups.add(group);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return config;
    }

    public String getRawConfig() {
        return this.rawConfig;
    }

    /** Whether the config holds any group (a payload that could not be read holds none). */
    public boolean isEnabled() {
        return !this.groups.isEmpty();
    }

    /** Where the device id can be had from, null when the config names no place. */
    public String getSourceUrl() {
        return this.sourceUrl;
    }

    public ArrayList<ConfigGroup> getGroups() {
        return this.groups;
    }

    public static class ConfigGroup {
        private final ArrayList<ConfigItem> items = new ArrayList<>();

        public ArrayList<ConfigItem> getItems() {
            return this.items;
        }
    }

    public static class ConfigItem {
        private final String name;
        private final String value;

        ConfigItem(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }
    }
}
