package app.lifecycle.page;

import app.sdk.ad.base.ConfigStore;

public abstract class EventDispatcher {

    public boolean enabled = false;

    public abstract void dispatch(ConfigStore data, Callback2 callback);

    public interface Callback2 {

        void onSuccess();

        void onFailure();
    }
}
