/*
 * Gets and sets ReadyChecker user info and accepts an EventListener as the profile callback.
 */
package ads.plugin;

import ads.callback.EventListener;
import ads.callback.ReadyChecker;

public interface UserProfile {
    ReadyChecker getUserInfo();

    void setUserInfo(ReadyChecker checker);

    void setProfileCallback(EventListener cb);
}
