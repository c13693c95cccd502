/*
 * Declares a recorder that takes an output path and Listener, with start, pause, stop and cancel.
 */
package ads.plugin;

import app.sdk.core.lib.ads.callback.Listener;

public interface Recorder {
    void cancel();

    void init();

    void pauseRecording();

    void setListener(Listener listener);

    void setOutputPath(String path);

    void startRecording();

    void stopRecording();
}
