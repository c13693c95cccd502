// Stand-in for the Kuaishou ad SDK's network watcher (outside code): listens to the system's connectivity
// broadcasts and tells its listeners the new network state.
package com.kwad.sdk.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.kwad.sdk.utils.NetworkUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkMonitor {
    public enum NetworkState {
        NETWORK_NONE, NETWORK_WIFI, NETWORK_MOBILE
    }

    public interface NetworkChangeListener {
        void onNetworkChange(NetworkState state);
    }

    public interface NetworkStateListener {
        void onNetworkStateChanged(NetworkState state);
    }

    private static final NetworkMonitor INSTANCE = new NetworkMonitor();
    private final List<NetworkChangeListener> changeListeners = new CopyOnWriteArrayList<>();
    private final List<NetworkStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private boolean receiverRegistered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkState state = stateOf(context);
            for (NetworkChangeListener listener : changeListeners) {
                listener.onNetworkChange(state);
            }
            for (NetworkStateListener listener : stateListeners) {
                listener.onNetworkStateChanged(state);
            }
        }
    };

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    public static NetworkState stateOf(Context context) {
        switch (NetworkUtils.getNetworkType(context)) {
            case 1:
                return NetworkState.NETWORK_WIFI;
            case 0:
                return NetworkState.NETWORK_NONE;
            default:
                return NetworkState.NETWORK_MOBILE;
        }
    }

    public final void register(Context context, NetworkChangeListener listener) {
        if (!changeListeners.contains(listener)) {
            changeListeners.add(listener);
        }
        watch(context);
    }

    public final void registerListener(Context context, NetworkStateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
        watch(context);
    }

    @SuppressWarnings("deprecation")
    private synchronized void watch(Context context) {
        if (receiverRegistered || context == null) {
            return;
        }
        context.getApplicationContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        receiverRegistered = true;
    }
}
