package ads.core;

/** Told when the attribution result has come (ads.plugin.ConfigHandler). */
public interface DoneListener extends app.core.lib.common.messaging.callback.DoneListener {
    void onFinish();
}
