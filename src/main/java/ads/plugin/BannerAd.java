/*
 * Declares a banner ad that attaches to an Application, initialises, loads by id, exposes its View
 * and reports to a BoxCallback.
 */
package ads.plugin;

import android.app.Application;
import android.view.View;

import app.sdk.core.lib.ads.callback.BoxCallback;

public interface BannerAd {
    void attach(Application application);

    View getView();

    void init();

    void load(String id);

    void setExtra(String key, Object value);

    void setListener(BoxCallback callback);
}
