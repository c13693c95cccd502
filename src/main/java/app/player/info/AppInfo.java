/*
 * Groups app and device identity, session and token data, and activity lifecycle hooks in one
 * interface. Privacy state is a MutableLiveData, so holders can both observe it and set it.
 * Network state is read-only LiveData.
 */
package app.player.info;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public interface AppInfo {

    String getAppId();

    String getChannel();

    String getDeviceId();

    String getAppVersion();

    String getAppName();

    int getVersionCode();

    String getPackageName();

    void attachActivity( Activity activity);

    void detachActivity(Activity activity);

    void resumeActivity(Activity activity);

    MutableLiveData<Boolean> getPrivacyState();

    void setRetryCount(int count);

    int getRetryCount();

    String getModel();

    String getBrand();

    String getDeviceName();

    String getUserName();

    void init(Context context);

    LiveData<Boolean> getNetworkState();

    void reset();

    String getOaid();
    String getRegion();
    String getSessionId();
    String getToken();
    void setToken(String token);
    void clearSession();

    String findValue(String key);

    final class AppInfoHelper {

        /**
         * Returns the user name of the given AppInfo and reads nothing else.
         */
        public static String readId(AppInfo self) {
            return self.getUserName();
        }
    }
}
