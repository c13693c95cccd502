/*
 * Abstract dispatcher taking a ConfigStore and reporting the outcome through Callback2; enabled
 * starts false.
 */
package app.lifecycle.page;

import ad.base.ConfigStore;

public abstract class EventDispatcher {

    public boolean enabled = false;

    public abstract void dispatch(ConfigStore data, Callback2 callback);

    public interface Callback2 {

        void onSuccess();

        void onFailure();
    }
}
