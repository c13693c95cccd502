package app.push.client.api.channel.service;

import android.content.Context;

import app.bridge.core.MessageSink;
import app.bridge.scenario.PushModule;

/**
 * Holds the app's push manager ({@code ResourceIds.companion.getManager()}). The manager starts the push module
 * (JPush) when push is enabled and keeps the sink its messages go to; with no push server, no message comes.
 */
public final class ResourceIds {
    public static final Companion companion = new Companion();

    private ResourceIds() {
    }

    public static final class Companion {
        private final PushManager manager = new PushManager();

        private Companion() {
        }

        public PushManager getManager() {
            return manager;
        }
    }

    public static final class PushManager {
        private boolean pushEnabled;
        private MessageSink messageSink;

        public void setPushEnabled(boolean enabled) {
            this.pushEnabled = enabled;
        }

        public void setMessageSink(MessageSink sink) {
            this.messageSink = sink;
        }

        /** Starts the push module, only when push is enabled. */
        public void init(Context context) {
            if (pushEnabled) {
                PushModule.INSTANCE.init(context);
            }
        }

        /** Re-attaches to the context: the push module is told consent is withdrawn until it starts again. */
        public void attach(Context context) {
            PushModule.INSTANCE.attach(context);
        }
    }
}
