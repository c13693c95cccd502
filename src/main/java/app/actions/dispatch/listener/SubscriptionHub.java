/*
 * Contract for a hub that is initialized with a Context and string arguments. Lifecycle owners
 * then subscribe and unsubscribe TaskListeners by key, optionally passing an AdCallback and an
 * AdProvider, and the hub reports by name whether something is subscribed.
 */
package app.actions.dispatch.listener;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.ads.sdk.loader.entry.callback.AdCallback;
import app.ads.view.AdProvider;

public interface SubscriptionHub {
    void initialize(Context context, String... args);

    boolean isSubscribed(String name);

    void subscribe(LifecycleOwner owner, String key, TaskListener callback);

    void subscribeWithData(LifecycleOwner owner, String key, AdCallback data, TaskListener callback);

    void subscribeWithDataAndListener(LifecycleOwner owner, String key, AdCallback callback, AdProvider provider, TaskListener taskListener);

    void unsubscribe(LifecycleOwner owner, String key, TaskListener callback);
}
