package ads.core;

/** Told when the attribution result has come (ads.plugin.ConfigHandler). */
public interface DoneListener {
    void onFinish();
}
