/*
 * Callbacks for integer progress, status codes, errors and completion, plus an init hook.
 */
package ads.plugin;

public interface ProgressListener {
    void init();

    void onComplete();

    void onError(String message);

    void onProgress(int progress);

    void onStatus(int code, String message);
}
