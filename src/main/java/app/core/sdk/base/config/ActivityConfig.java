package app.core.sdk.base.config;

import app.messaging.ConfigStore;

/** The same plug-in holder as {@link ConfigStore.ActivityConfig}, under this name. */
public class ActivityConfig extends ConfigStore.ActivityConfig {
}
