/*
 * Loads a native-library plugin through the plugin manager at most once per process, choosing the
 * address, plugin name, key and a map of library entries by whether the device is arm64. load puts
 * these values into a PluginConfig, borrows a class loader from an already registered plugin when
 * one is found, and hands the config to PluginManager.loadPlugin. The outcome reaches the caller
 * only through the SoLoadListener, by way of the anonymous callback, never as a return value. The
 * static initialized flag is the only state shared between calls.
 */
package com.kwad.components.offline.soloader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.lib.config.PluginConfig;
import com.kwad.library.solder.lib.plugin.BasePlugin;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.FormatUtils;
import com.strings.decoder.StringDecoder;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto2.Decryptor;

/**
 * Holds only static members. The key fields are computed once, when the class is initialized, and
 * both branches of load reuse them, so each branch fills the same set of map keys.
 */
public final class SoLibraryLoader {
    /**
     * Once this is true, every later call to load returns at once and never touches its own
     * listener. Nothing resets it, so a failed load is not tried again within the same process.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Each pluginConfigKey field is built by FormatUtils.format from two decoded strings and is
     * used only as a key in the soFiles map. Both branches of load put all sixteen keys.
     */
    private static final String pluginConfigKey1 = FormatUtils.format(StringDecoder.decode(new byte[]{}, 196), StringDecoder.decode(new byte[]{}, 159));
    private static final String pluginConfigKey10 = FormatUtils.format(StringDecoder.decode(new byte[]{}, 237), StringDecoder.decode(new byte[]{}, 27));
    private static final String pluginConfigKey11 = FormatUtils.format(StringDecoder.decode(new byte[]{}, 48), Decryptor.decrypt2(new byte[]{}, 52));
    private static final String pluginConfigKey12 = FormatUtils.format(StringDecoder.decode(new byte[]{}, 99), StringDecoder.decode(new byte[]{}, 139));
    private static final String pluginConfigKey13 = FormatUtils.format(Decryptor.decrypt2(new byte[]{}, 193), Decryptor.decrypt2(new byte[]{}, 8));
    private static final String pluginConfigKey14 = FormatUtils.format(Decryptor.decrypt2(new byte[]{}, 162), StringDecoder.decode(new byte[]{}, 241));
    private static final String pluginConfigKey15 = FormatUtils.format(StringDecoder.decode(new byte[]{}, 240), Decryptor.decrypt2(new byte[]{}, 151));
    private static final String pluginConfigKey16 = FormatUtils.format(StringDecoder.decode(new byte[]{}, 221), StringDecoder.decode(new byte[]{}, 174));
    private static final String pluginConfigKey2 = FormatUtils.format(Decryptor.decrypt2(new byte[]{}, 68), Decryptor.decrypt2(new byte[]{}, 103));
    private static final String pluginConfigKey3 = FormatUtils.format(StringDecoder.decode(new byte[]{}, 149), StringDecoder.decode(new byte[]{}, 218));
    private static final String pluginConfigKey4 = FormatUtils.format(StringDecoder.decode(new byte[]{}, 72), StringDecoder.decode(new byte[]{}, 187));
    private static final String pluginConfigKey5 = FormatUtils.format(StringDecoder.decode(new byte[]{}, 151), StringDecoder.decode(new byte[]{}, 66));
    private static final String pluginConfigKey6 = FormatUtils.format(Decryptor.decrypt2(new byte[]{}, 254), Decryptor.decrypt2(new byte[]{}, 136));
    private static final String pluginConfigKey7 = FormatUtils.format(StringDecoder.decode(new byte[]{}, 170), Decryptor.decrypt2(new byte[]{}, 126));
    private static final String pluginConfigKey8 = FormatUtils.format(StringDecoder.decode(new byte[]{}, 230), Decryptor.decrypt2(new byte[]{}, 226));
    private static final String pluginConfigKey9 = FormatUtils.format(StringDecoder.decode(new byte[]{}, 4), StringDecoder.decode(new byte[]{}, 0));

    // Loads the ABI-specific so plugin only once per process.
    public static void load(Context context, @NonNull final SoLoadListener soLoadListener) {
        if (!initialized.get()) {
            // The flag is set before the config is built, so only the listener passed to this
            // first call can ever be notified.
            initialized.set(true);
            // str becomes the address handed to IdcManager, str2 the plugin name and str3 the
            // plugin key. Each branch assigns all three before they are used.
            String str;
            String str2;
            String str3;
            HashMap<String, String> hashMap = new HashMap<>();
            // arm64 devices and all other devices get separate sets of values. The map keys are
            // the same in both branches and only the values put under them differ.
            if (AbiUtil.isArm64(context)) {
                str = StringDecoder.decode(new byte[]{}, 228);
                str2 = Decryptor.decrypt2(new byte[]{}, 9);
                str3 = StringDecoder.decode(new byte[]{}, 165);
                hashMap.put(pluginConfigKey2, StringDecoder.decode(new byte[]{}, 61));
                hashMap.put(pluginConfigKey3, Decryptor.decrypt2(new byte[]{}, 227));
                hashMap.put(pluginConfigKey4, StringDecoder.decode(new byte[]{}, 218));
                hashMap.put(pluginConfigKey1, StringDecoder.decode(new byte[]{}, 229));
                hashMap.put(pluginConfigKey5, Decryptor.decrypt2(new byte[]{}, 57));
                hashMap.put(pluginConfigKey6, Decryptor.decrypt2(new byte[]{}, 18));
                hashMap.put(pluginConfigKey7, StringDecoder.decode(new byte[]{}, 160));
                hashMap.put(pluginConfigKey8, StringDecoder.decode(new byte[]{}, 213));
                hashMap.put(pluginConfigKey9, StringDecoder.decode(new byte[]{}, 157));
                hashMap.put(pluginConfigKey10, Decryptor.decrypt2(new byte[]{}, 54));
                hashMap.put(pluginConfigKey11, StringDecoder.decode(new byte[]{}, 195));
                hashMap.put(pluginConfigKey12, StringDecoder.decode(new byte[]{}, 128));
                hashMap.put(pluginConfigKey13, StringDecoder.decode(new byte[]{}, 166));
                hashMap.put(pluginConfigKey14, Decryptor.decrypt2(new byte[]{}, 75));
                hashMap.put(pluginConfigKey15, StringDecoder.decode(new byte[]{}, 160));
                hashMap.put(pluginConfigKey16, StringDecoder.decode(new byte[]{}, 49));
            } else {
                str = StringDecoder.decode(new byte[]{}, 223);
                str2 = StringDecoder.decode(new byte[]{}, 137);
                str3 = StringDecoder.decode(new byte[]{}, 45);
                hashMap.put(pluginConfigKey2, StringDecoder.decode(new byte[]{}, 76));
                hashMap.put(pluginConfigKey3, StringDecoder.decode(new byte[]{}, 131));
                hashMap.put(pluginConfigKey4, StringDecoder.decode(new byte[]{}, 134));
                hashMap.put(pluginConfigKey1, StringDecoder.decode(new byte[]{}, 216));
                hashMap.put(pluginConfigKey5, StringDecoder.decode(new byte[]{}, 217));
                hashMap.put(pluginConfigKey6, StringDecoder.decode(new byte[]{}, 118));
                hashMap.put(pluginConfigKey7, Decryptor.decrypt2(new byte[]{}, 146));
                hashMap.put(pluginConfigKey8, Decryptor.decrypt2(new byte[]{}, 92));
                hashMap.put(pluginConfigKey9, StringDecoder.decode(new byte[]{}, 65));
                hashMap.put(pluginConfigKey10, StringDecoder.decode(new byte[]{}, 109));
                hashMap.put(pluginConfigKey11, StringDecoder.decode(new byte[]{}, 204));
                hashMap.put(pluginConfigKey12, StringDecoder.decode(new byte[]{}, 121));
                hashMap.put(pluginConfigKey13, StringDecoder.decode(new byte[]{}, 55));
                hashMap.put(pluginConfigKey14, Decryptor.decrypt2(new byte[]{}, 182));
                hashMap.put(pluginConfigKey15, StringDecoder.decode(new byte[]{}, 252));
                hashMap.put(pluginConfigKey16, Decryptor.decrypt2(new byte[]{}, 198));
            }
            PluginConfig config = new PluginConfig();
            // Looks up an already registered plugin by a fixed name. The result is logged and,
            // when found, lends its class loader to the new config.
            PluginLoader plugin = com.kwad.library.solder.api.PluginManager.getPlugin(context, StringDecoder.decode(new byte[]{}, 71));
            LogManager.debug(Decryptor.decrypt2(new byte[]{}, 107), Decryptor.decrypt2(new byte[]{}, 188) + plugin);
            // instanceof is false for null, so when no plugin is returned, classLoader is not
            // assigned here.
            if (plugin instanceof PluginLoader) {
                config.classLoader = plugin.getPluginClassLoader();
            }
            // enable and required are both set to true and the version is a fixed decoded string.
            // downloadUrl is not str itself but what IdcManager returns for it.
            config.enable = true;
            config.pluginName = str2;
            config.downloadUrl = com.kwad.sdk.core.network.idc.IdcManager.getInstance().getUrl(str);
            config.version = StringDecoder.decode(new byte[]{}, 202);
            config.soFiles = hashMap;
            config.pluginKey = str3;
            config.required = true;
            // Both outcomes are passed on to the listener captured from load. Success calls
            // onLoaded, and failure calls onFailed with the error's code and the error itself.
            com.kwad.library.solder.api.PluginManager.loadPlugin(context, config, new com.kwad.library.solder.lib.ext.listener.PluginLoadCallback() {
                @Override
                public final void onLoadSuccess(PluginTask pluginTask, BasePlugin basePlugin) {
                    notifyLoaded();
                }

                @Override
                public final void onLoadFailed(PluginTask pluginTask, PluginError pluginError) {
                    notifyFailed(pluginError);
                }

                // Keeps the success notification in one place. soLoadListener is declared final,
                // which lets this anonymous class capture it.
                private void notifyLoaded() {
                    soLoadListener.onLoaded();
                }

                private void notifyFailed(PluginError pluginError) {
                    // The listener receives the numeric code as a separate argument, together with
                    // the full error object it was read from.
                    soLoadListener.onFailed(pluginError.getCode(), pluginError);
                }
            });
        }
    }
}
