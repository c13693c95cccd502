/*
 * Loads an offline logic component and hands an instance of it to the subclass through
 * onCompoLoaded. init is the entry point: when enabled it records startTime and calls loadPlugin;
 * otherwise it asks PluginManager to remove the plugin. A bundled component is created with this
 * class's own ClassLoader. In every other case a PluginConfig is built from the subclass getters,
 * and the PluginCallback reports each stage of the plugin load. The last stage creates the
 * component from the plugin ClassLoader. The startTime and errorMsg fields are shared by all of
 * these reports.
 */
package com.kwad.components.core.offline;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.kwad.components.core.AdConfig;
import com.kwad.components.core.commercial.AdEventLogger;
import com.kwad.components.core.commercial.SimpleEventLogger;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.api.PluginManager;
import com.kwad.library.solder.lib.PluginRuntime;
import com.kwad.library.solder.lib.config.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.callback.PluginCallback;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.service.ServiceProvider;
import com.secure.text.StringDecoder;

import app.crypto2.Decryptor;

/**
 * 离线逻辑组件加载类。
 *
 * @param <T> 离线逻辑组件接口类。
 */
public abstract class OfflineCompoLoader<T extends IOfflineCompo<?>> {

    /**
     * Set only in init, so getDuration measures from there. If reportError or reportPluginVersion
     * runs before init, startTime is 0 and the duration is the whole time since boot.
     */
    private long startTime;
    /**
     * Holds a stage label, not only an error text. Callbacks e and c overwrite it, and it goes
     * into most reports and into the result check in the success callback.
     */
    private String errorMsg = "";

    /**
     * 加载离线逻辑组件类。
     *
     * @param context 上下文
     */
    private void loadPlugin(final Context context) {
        if (AdConfig.offlineCompoBundled) {
            // 组件已内置, 直接用当前 ClassLoader 实例化
            LogManager.debug(getTag(), StringDecoder.decode(new byte[]{}, 192));
            // The bundled path always passes result false to onCompoLoaded.
            instantiateCompo(context, false, getClass().getClassLoader());
        } else {
            final PluginConfig pluginConfig = createPluginConfig();
            LogManager.debug(getTag(), Decryptor.decrypt(new byte[]{}, 243) + pluginConfig);
            // Each override calls super before its own work, so the base callback behaviour still
            // runs.
            PluginManager.load(context, pluginConfig, new PluginCallback() {
                // Set in e and read in d. If d arrives without an earlier e, this is still 0.
                public long loadStartTime;

                @Override
                public final void a(PluginInfo pluginInfo) {
                    super.a(pluginInfo);
                    LogManager.debug(getTag(), StringDecoder.decode(new byte[]{}, 21));
                    AdEventLogger.reportDescribedEvent(getScene(), getDuration(), errorMsg);
                }

                @Override
                public final void b(PluginInfo pluginInfo) {
                    super.b(pluginInfo);
                    LogManager.debug(getTag(), StringDecoder.decode(new byte[]{}, 147));
                    AdEventLogger.reportStringEvent(getScene(), getDuration(), errorMsg);
                }

                @Override
                public final void a(final PluginInfo pluginInfo, PluginLoader pluginLoader) {
                    super.a(pluginInfo, pluginLoader);
                    LogManager.debug(getTag(), StringDecoder.decode(new byte[]{}, 27));
                    AdEventLogger.reportNamedEvent(getScene(), getDuration(), errorMsg);
                    // result is false only when errorMsg equals one fixed label and true for any
                    // other value. The label depends on which of c and e last wrote errorMsg.
                    instantiateCompo(context, !StringDecoder.decode(new byte[]{}, 227).equals(errorMsg), pluginLoader.getPluginClassLoader());
                }

                @Override
                public final void c(PluginInfo pluginInfo) {
                    super.c(pluginInfo);
                    LogManager.debug(getTag(), Decryptor.decrypt(new byte[]{}, 166));
                    // After this, later reports and the result check in the success callback see
                    // this label instead of the one set by e.
                    errorMsg = StringDecoder.decode(new byte[]{}, 28);
                    AdEventLogger.reportIntEvent(getScene(), getDuration(), pluginInfo.getRuntime().getConfig().getVersion());
                }

                @Override
                public final void d(PluginInfo pluginInfo) {
                    super.d(pluginInfo);
                    LogManager.debug(getTag(), StringDecoder.decode(new byte[]{}, 218));
                    // Measures only the stage that started in e. For example, e at 1000 ms and d
                    // at 1450 ms give 450.
                    long duration = SystemClock.elapsedRealtime() - loadStartTime;
                    SimpleEventLogger.reportDurationEvent(getScene(), getDuration(), duration, errorMsg);
                }

                @Override
                public final void a(PluginInfo pluginInfo, PluginError error) {
                    super.a(pluginInfo, error);
                    // Only a plugin in state 1 gets the extra report. The full error report below
                    // is sent in every state.
                    if (pluginInfo.getState() == 1) {
                        SimpleEventLogger.reportExtraEvent(getScene(), getDuration(), error.getCode(), errorMsg, error.getMessage());
                    }
                    AdEventLogger.reportFullEvent(getScene(), getDuration(), error.getCode(), Decryptor.decrypt(new byte[]{}, 69) + error.getMessage(), errorMsg);
                    LogManager.debug(getTag(), StringDecoder.decode(new byte[]{}, 203) + error);
                }

                @Override
                public final void e(PluginInfo pluginInfo) {
                    super.e(pluginInfo);
                    loadStartTime = SystemClock.elapsedRealtime();
                    // The label differs between an upgrade and a first load, and it tags every
                    // later report until c replaces it.
                    errorMsg = pluginInfo.isUpgrade() ? Decryptor.decrypt(new byte[]{}, 255) : Decryptor.decrypt(new byte[]{}, 251);
                    LogManager.debug(getTag(), Decryptor.decrypt(new byte[]{}, 84));
                    SimpleEventLogger.reportTextEvent(getScene(), getDuration(), errorMsg);
                }
            });
        }
    }

    /**
     * 获取离线逻辑组件日志TagName。
     *
     * @return 离线逻辑组件日志TagName
     */
    public abstract String getTag();

    /**
     * 判断是否开启离线逻辑组件。
     *
     * @return 是否开启离线逻辑组件
     */
    public abstract boolean isEnabled();

    /**
     * 获取场景。
     *
     * @return 场景
     */
    public abstract String getScene();

    /**
     * 获取插件名。
     *
     * @return 插件名
     */
    public abstract String getPluginName();

    /**
     * 获取版本号。
     *
     * @return 版本号
     */
    public abstract String getPluginVersion();

    /**
     * 获取IDCKey。
     *
     * @return IDCKey
     */
    public abstract String getIdcHost();

    /**
     * 获取插件 Key。
     *
     * @return 插件 Key
     */
    public abstract String getPluginKey();

    /**
     * 获取插件 Extra 信息。
     *
     * @return 插件 Extra 信息
     */
    public abstract String getPluginExtra();

    /**
     * 获取插件 Compo 类名。
     *
     * @return 插件 Compo 类名
     */
    public abstract String getCompoClassName();

    /**
     * Compo 加载成功处理方法
     */
    public abstract void onCompoLoaded(Context context, boolean result, T compo);

    /**
     * Example: init at 5000 ms and a call at 5300 ms return 300.
     */
    private long getDuration() {
        return SystemClock.elapsedRealtime() - startTime;
    }

    /**
     * Download is not forced. The URL comes from IdcManager using the getIdcHost key, and the
     * extra data is added only when AdConfig allows it.
     */
    private PluginConfig createPluginConfig() {
        PluginConfig pluginConfig = new PluginConfig();
        pluginConfig.pluginName = getPluginName();
        pluginConfig.enable = true;
        pluginConfig.forceDownload = false;
        pluginConfig.downloadUrl = IdcManager.getInstance().getUrl(getIdcHost());
        pluginConfig.version = getPluginVersion();
        pluginConfig.pluginKey = getPluginKey();

        if (AdConfig.usePluginExtra) {
            pluginConfig.pluginExtra = getPluginExtra();
            pluginConfig.hasPluginExtra = true;
        }

        // The getters are called again here, so they should return stable values. The check only
        // reports code 6001; the config is still returned and loading goes on.
        if (TextUtils.isEmpty(getPluginKey()) || TextUtils.isEmpty(getPluginName()) || TextUtils.isEmpty(getPluginVersion()) || TextUtils.isEmpty(getIdcHost())) {
            AdEventLogger.reportFullEvent(getScene(), getDuration(), 6001, Decryptor.decrypt(new byte[]{}, 247), errorMsg);
        }
        return pluginConfig;
    }

    /**
     * Called at the start of instantiateCompo, so load time is reported on both paths before the
     * class is created.
     */
    private void reportLoadTime() {
        LogManager.debug(getTag(), Decryptor.decrypt(new byte[]{}, 37) + getDuration());
        AdEventLogger.reportSimpleEvent(getScene(), getDuration());
    }

    /**
     * Always reports code 5001 and puts the caller's code into the message text.
     */
    public final void reportError(int code) {
        LogManager.debug(getTag(), Decryptor.decrypt(new byte[]{}, 80) + getDuration());
        AdEventLogger.reportFullEvent(getScene(), getDuration(), 5001, Decryptor.decrypt(new byte[]{}, 88) + code, errorMsg);
    }

    /**
     * Every Throwable is caught, so init never throws to its caller.
     */
    public final void init(Context context) {
        try {
            if (isEnabled()) {
                // startTime is set before the first report, so that report shows a duration of
                // about 0.
                startTime = SystemClock.elapsedRealtime();
                AdEventLogger.reportLongEvent(getScene(), getDuration());
                LogManager.debug(getTag(), Decryptor.decrypt(new byte[]{}, 174));
                loadPlugin(context);
            } else {
                try {
                    LogManager.debug(getTag(), StringDecoder.decode(new byte[]{}, 66));
                    // A failed removal is silently dropped and is not passed to the outer report.
                    PluginManager.removePlugin(context, getPluginName());
                } catch (Throwable throwable) {
                }
            }
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public final void reportPluginVersion() {
        LogManager.debug(getTag(), StringDecoder.decode(new byte[]{}, 143) + getDuration());
        // Reads the version from the global PluginRuntime, not from this loader's own config.
        int version = PluginRuntime.getInstance().getConfig().getVersion();
        AdEventLogger.reportCountEvent(getScene(), getDuration(), version);
    }

    private void instantiateCompo(Context context, boolean result, ClassLoader pluginClassLoader) {
        reportLoadTime();

        String compoClassName = getCompoClassName();
        try {
            // The class needs a no-argument constructor it can reach. A missing class, a failing
            // constructor or an exception thrown inside onCompoLoaded all end in the 4005 report
            // below.
            IOfflineCompo iOfflineCompo = (IOfflineCompo) pluginClassLoader.loadClass(compoClassName).newInstance();
            LogManager.debug(getTag(), StringDecoder.decode(new byte[]{}, 219) + iOfflineCompo.getClass().getName() + StringDecoder.decode(new byte[]{}, 35) + result + Decryptor.decrypt(new byte[]{}, 44) + pluginClassLoader);
            onCompoLoaded(context, result, (T) iOfflineCompo);

        } catch (Throwable throwable) {
            AdEventLogger.reportFullEvent(getScene(), getDuration(), 4005, Decryptor.decrypt(new byte[]{}, 50), errorMsg);
            LogManager.error(getTag(), StringDecoder.decode(new byte[]{}, 153) + compoClassName, throwable);
        }
    }
}
