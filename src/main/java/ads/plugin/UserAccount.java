/*
 * Account contract: gets and sets a ReadyChecker as user info, registers message and status
 * callbacks, and exposes an account id.
 */
package ads.plugin;

import ads.callback.MessageListener;
import ads.callback.ReadyChecker;
import ads.callback.StatusListener;

public interface UserAccount {
    ReadyChecker getUserInfo();
    void setUserInfo(ReadyChecker checker);

    void setMessageCallback(MessageListener cb);

    void setStatusCallback(StatusListener cb);

    String getAccountId();
}
