/*
 * Callback receiving either a success with app id and SDK key strings, or a progress stage with an
 * attempt number.
 */
package ads.callback;

public interface ProgressListener {
    void onSuccess(String appId, String sdkKey);
    void onProgress(String stage, int attempt);
}
