/*
 * Setters for an Android Context and an app id string.
 */
package ads.plugin;

import android.content.Context;

public interface MessageSender {

    void setContext(Context context);

    void setAppId(String _appId);
}
