package app.messaging;

/** The ad SDK plug-in, once the host has loaded it (null before). */
public final class BaseAdLoader {

    private BaseAdLoader() {
    }

    public static final class ConfigHolder {
        private ConfigHolder() {
        }

        public interface AdSdk extends ads.plugin.AdSdk {
        }
    }

    public static class ActivityConfig extends ConfigStore.ActivityConfig {
        public static ConfigHolder.AdSdk sdk;
    }
}
