/*
 * Gets and sets ReadyChecker user info and accepts a ProgressListener as the session callback.
 */
package ads.plugin;

import ads.callback.ProgressListener;
import ads.callback.ReadyChecker;

public interface UserSession {
    ReadyChecker getUserInfo();

    void setUserInfo(ReadyChecker checker);

    void setSessionCallback(ProgressListener cb);
}
