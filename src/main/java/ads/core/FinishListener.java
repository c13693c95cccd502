package ads.core;

/** Told when an ads.plugin.AppLifecycle is finished. */
public interface FinishListener {
}
