/*
 * Holds a ReadyChecker as user info, with a getter, a setter and a ResultListener callback.
 */
package ads.plugin;

import ads.callback.ReadyChecker;
import ads.callback.ResultListener;

public interface UserInfoProvider2 {
    ReadyChecker getUserInfo();

    void setCallback(ResultListener listener);

    void setUserInfo(ReadyChecker userInfo);
}
