/*
 * Loads an offline component through OfflineCompoLoader and, once that component reports a
 * successful init of its own, makes it available to the rest of the SDK. The static initOffline
 * entry point starts init on one shared instance, and onCompoLoaded receives the loaded component
 * and hands it an adapter and a callback. On success the callback wraps the component, registers
 * the wrapper under ObiwanComponents, adds a logger, reports the plugin version and subscribes to
 * config updates. On error it reports the code.
 */
package com.kwad.components.offline.obiwan;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.offline.compo.obiwan.ObiwanComponents;
import com.kwad.components.core.offline.init.OfflineCompoInitializer;
import com.kwad.components.core.offline.OfflineCompoLoader;
import com.kwad.components.core.request.ConfigRequestManager;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo;
import com.kwad.sdk.components.ComponentsRegistry;
import com.kwad.sdk.core.config.ConfigItemRegistry;
import com.kwad.sdk.core.config.HostKeywordProvider;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.service.ServiceProvider;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

public final class ObiwanCompo extends OfflineCompoLoader {

    // Holds the single shared instance.
    public static final class Holder {
        /**
         * Created when Holder is first accessed; JVM class initialization makes that happen once,
         * even across threads.
         */
        private static final ObiwanCompo INSTANCE = new ObiwanCompo((byte) 0);

        public static ObiwanCompo getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The byte argument is ignored; it only gives Holder a public way to reach the private no-arg
     * constructor.
     */
    public ObiwanCompo(byte unused) {
        this();
    }

    @InvokeBy(invokerClass = OfflineCompoInitializer.class, methodId = "initOC")
    public static void initOffline(Context context) {
        getInstance().init(context);
    }

    private static ObiwanCompo getInstance() {
        return Holder.getInstance();
    }

    @Override
    public final void onCompoLoaded(Context context, boolean fromOffline, IOfflineCompo compo) {
        // The cast assumes the loaded component implements IObiwanOfflineCompo; anything else
        // throws ClassCastException here.
        initObiwan(context, (IObiwanOfflineCompo) compo);
    }

    @Override
    public final String getTag() {
        // Each string getter decodes its value afresh on every call rather than caching it.
        return StringDecoder.decode(new byte[]{}, 99);
    }

    @Override
    public final boolean isEnabled() {
        // Read from the host config on every call, so a config change alters the result without a
        // restart.
        return HostKeywordProvider.getValue(ConfigItemRegistry.booleanItemFalseFifteenth).booleanValue();
    }

    @Override
    public final String getScene() {
        return StringDecoder.decode(new byte[]{}, 137);
    }

    @Override
    public final String getPluginName() {
        return StringDecoder.decode(new byte[]{}, 129);
    }

    @Override
    public final String getPluginVersion() {
        return Decryptor.decrypt(new byte[]{}, 54);
    }

    @Override
    public final String getIdcHost() {
        return Decryptor.decrypt(new byte[]{}, 145);
    }

    @Override
    public final String getPluginKey() {
        return StringDecoder.decode(new byte[]{}, 160);
    }

    @Override
    public final String getPluginExtra() {
        return Decryptor.decrypt(new byte[]{}, 181);
    }

    @Override
    public final String getCompoClassName() {
        return Decryptor.decrypt(new byte[]{}, 197);
    }

    private ObiwanCompo() {
    }

    public static void dispatchInitSuccess(ObiwanCompo compo) {
        compo.reportPluginVersion();
    }

    public static void dispatchInitError(ObiwanCompo compo, int errorCode) {
        compo.reportError(errorCode);
    }

    private void initObiwan(Context context, IObiwanOfflineCompo compo) {
        // The callback is an inner class, so it can reach this instance through ObiwanCompo.this
        // when reporting a result.
        compo.init(context, new ObiwanOfflineAdapter(), new InitCallBack() {
            @Override
            public final void onError(int errorCode) {
                ObiwanCompo.dispatchInitError(ObiwanCompo.this, errorCode);
            }

            @Override
            public final void onSuccess(boolean fromNet) {
                // Wraps every success step, so a failure in registration, logging or subscription
                // is reported instead of being thrown back to the caller of onSuccess.
                try {
                    final ObiwanComponentsImpl wrapper = new ObiwanComponentsImpl(compo);
                    ComponentsRegistry.register(ObiwanComponents.class, wrapper);
                    // Added once on success regardless of the config flag; later config loads
                    // decide again through updateConfigs.
                    LogManager.addLogger(new ObiwanLogger(wrapper.getLog()));

                    ObiwanCompo.dispatchInitSuccess(ObiwanCompo.this);
                    // Subscribed only after the success report, and the listener keeps the wrapper
                    // so later configs reach the same registered object.
                    ConfigRequestManager.addListener(new ConfigRequestManager.ConfigListener() {
                        @Override
                        public final void onConfigLoaded(@NonNull SdkConfigData configData) {
                            updateConfigs();
                        }

                        private void updateConfigs() {
                            // When the config item is false, null is passed to addLogger instead
                            // of a new logger.
                            LogManager.addLogger(HostKeywordProvider.getBoolean(ConfigItemRegistry.booleanItemFalseFifteenth) ?
                                    new ObiwanLogger(wrapper.getLog()) : null);
                            wrapper.updateConfigs();
                        }

                        @Override
                        public final void onCacheLoaded() {
                            // Cached config and freshly loaded config both run the same refresh.
                            updateConfigs();
                        }
                    });
                } catch (Throwable e) {
                    ServiceProvider.reportSdkCaughtException(e);
                }
            }
        });
    }
}
