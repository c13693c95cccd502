package app.core.lib.common.messaging.callback;

/** Told once a piece of work (such as the install attribution) has finished. */
public interface DoneListener {
    void onFinish();
}
