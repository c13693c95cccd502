/*
 * Requests a cellular network with internet capability and binds the whole process to it once it
 * is available, so later sockets go over cellular. bind registers a NetworkCallback while holding
 * this object's lock. The callback binds the process and notifies the listener on availability,
 * and it unbinds and calls unregisterCallback on loss or unavailability. unregisterCallback
 * unregisters, clears the process binding, drops the callback and resets the bound flag, which
 * returns the object to a state where bind can request again.
 */
package com.kwad.sdk.mobileid.request.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.service.ServiceProvider;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

public final class NetworkBinder {
    private ConnectivityManager connectivityManager;
    /**
     * Volatile because it is written from callback threads and read in bind and in the callback
     * itself.
     */
    private volatile boolean bound = false;
    private ConnectivityManager.NetworkCallback networkCallback;

    private static ConnectivityManager obtainConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 249));
    }

    /**
     * 请求蜂窝网络并注册网络回调
     */
    @SuppressLint("MissingPermission")
    public final void bind(Context context, OnNetworkReadyListener listener) {
        // Uses the same lock as unregisterCallback, so binding and unbinding never interleave on
        // one instance.
        synchronized (this) {
            connectivityManager = obtainConnectivityManager(context);
            try {
                // Below API N nothing is requested and the listener is never called.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    NetworkRequest networkRequest = new NetworkRequest.Builder()
                            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            .build();
                    // An existing callback is reused; a new one is made only after
                    // unregisterCallback has set the field to null.
                    if (networkCallback == null) {
                        networkCallback = new ConnectivityManager.NetworkCallback() {
                            @Override
                            public final void onAvailable(Network network) {
                                // Binding the process routes all of its new sockets over this
                                // network.
                                getConnectivity().bindProcessToNetwork(network);
                                // The listener fires only on the first availability: bound is
                                // still false at this point, and markBound sets it right after, so
                                // later onAvailable calls skip it.
                                if (listener != null && !isBound()) {
                                    listener.onReady();
                                }
                                markBound(true);
                            }

                            @Override
                            public final void onLost(Network network) {
                                // Clears the process binding at once; unregisterCallback clears it
                                // again as part of its own teardown.
                                getConnectivity().bindProcessToNetwork(null);
                                LogManager.debug(StringDecoder.decode(new byte[]{}, 241),
                                        StringDecoder.decode(new byte[]{}, 63));
                                unregisterCallback();
                            }

                            @Override
                            public final void onUnavailable() {
                                getConnectivity().bindProcessToNetwork(null);
                                LogManager.debug(StringDecoder.decode(new byte[]{}, 221),
                                        Decryptor.decrypt(new byte[]{}, 112));
                                unregisterCallback();
                            }
                        };
                    }
                    // When already bound, a second bind call tears the binding down instead of
                    // requesting again, and the listener is not called.
                    if (!isBound()) {
                        connectivityManager.requestNetwork(networkRequest, networkCallback);
                    } else {
                        LogManager.debug(Decryptor.decrypt(new byte[]{}, 95),
                                Decryptor.decrypt(new byte[]{}, 104));
                        unregisterCallback();
                    }
                }
            } catch (Exception e) {
                ServiceProvider.reportSdkCaughtException(e);
            }
        }
    }

    /**
     * 解绑网络回调
     */
    public final void unregisterCallback() {
        synchronized (this) {
            // Returns early when nothing is registered, so repeated calls are harmless.
            if (networkCallback == null) {
                return;
            }
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (connectivityManager != null) {
                        connectivityManager.unregisterNetworkCallback(networkCallback);
                    }
                }
            } catch (Exception e) {
                ServiceProvider.reportSdkCaughtException(e);
            }
            // The process binding is cleared even when unregistration above threw, because that
            // exception is caught first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                connectivityManager.bindProcessToNetwork(null);
            }
            // Nulling the callback and resetting the flag let the next bind create a fresh
            // callback and issue a new request.
            networkCallback = null;
            markBound(false);
        }
    }

    private ConnectivityManager getConnectivity() {
        return connectivityManager;
    }

    private boolean isBound() {
        return bound;
    }

    private boolean markBound(boolean hasBound) {
        return bound = hasBound;
    }

    /**
     * Called once the cellular network is available and the process has been bound to it.
     */
    public interface OnNetworkReadyListener {
        void onReady();
    }
}
