/*
 * Gets and sets a ReadyChecker as user info and accepts a RequestCallback for login.
 */
package ads.plugin;

import ads.callback.ReadyChecker;
import ads.callback.RequestCallback;

public interface UserInfoProvider {
    ReadyChecker getUserInfo();
    void setUserInfo(ReadyChecker checker);
    void setLoginCallback(RequestCallback cb);
}
