package app.net.callback;

/** Told when the event reporter is ready, with the package the events come from ("" for the app itself). */
public interface ProgressCallback {
    void onProgress(String pkg);
}
