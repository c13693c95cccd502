/*
 * Ad control contract: show checks, tag setting, loading by integer unit id with a LoadListener,
 * showing into a weakly referenced activity, banner attachment, start and stop, code lookups and
 * error or event reports.
 */
package ads.plugin;

import android.app.Activity;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

import ads.core.LoadListener;

public interface AdController {

    boolean canShow(boolean isReward, String appId, String runtimeCode);

    void setTags(List<String> tags);

    /**
     * Here skipCheck and isReward are Strings, whereas canShow takes isReward as a boolean.
     */
    void loadAd(LoadListener listener, int adUnitId, String skipCheck, String isReward);

    /**
     * The host Activity arrives through a WeakReference, so implementations must handle get()
     * returning null once the activity has been collected.
     */
    void showAd(WeakReference<Activity> hostRef, int adUnitId, String payload, String token);

    void stop();

    void start();

    void attachBanner(FrameLayout banner);

    int getStatusCode(String appId, String opt);

    int parseCode(String value);

    JSONObject getJsonData(String key, boolean value);

    void reportError(int attempt, String reason);

    boolean isInitialized();
    boolean hasPermission(String key);

    int getCode(String appId, String opt);

    void notifyEvent(int opCode, String key, String extra);
}
