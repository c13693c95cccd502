package app.core.lib.common.messaging;

import app.messaging.ConfigStore;

/** The same plug-in holder as {@link ConfigStore.ActivityConfig}, under this name. */
public class ActivityConfig extends ConfigStore.ActivityConfig {
}
