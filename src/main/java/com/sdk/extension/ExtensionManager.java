/*
 * Loads a list of extension class names from cached JSON configs, then instantiates those classes
 * by reflection and hands them the application. The process starts in
 * applicationAttachBaseContext, which reads the configs, runs reInit and then notifies lifecycle
 * listeners; init later runs initExts over the same names. Both passes share the extensions map,
 * so a class that became an ExtensionPlugin in one pass is looked up rather than re-created in the
 * other. Activity and application lifecycle calls fan out to registered listeners, and pay results
 * go to a single listener.
 */
package com.sdk.extension;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.shared.text.StringDecoder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import core.platform.base.app.holder.AppHolder;
import app.ui.util4.TextStringProvider;
import app.log.base.SingletonBase;
import app.util2.CacheManager;
import core.platform.base.common.util.Logger2;
import core.platform.ext.ExtensionPlugin;
import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class ExtensionManager extends SingletonBase {

    /**
     * Listeners in registration order; null entries are allowed and skipped at dispatch, and a
     * listener that registers another during dispatch makes the iterator throw
     * ConcurrentModificationException.
     */
    private final ArrayList<LifeCycleListener> lifeCycleListeners = new ArrayList<>();
    /**
     * Class names filled by loadExtensionConfig and read by init and reInit; duplicate names are
     * kept.
     */
    private final ArrayList<String> extensionNames = new ArrayList<>();
    /**
     * Each flag is set before its loop runs, so init and reInit do their work at most once, even
     * if every extension fails.
     */
    private boolean initialized = false;
    private boolean reInitialized = false;
    private PayResultListener payResultListener = null;
    /**
     * Keyed by class name; only classes that turn out to be ExtensionPlugin are stored, so other
     * classes are instantiated again on every pass.
     */
    private HashMap<String, ExtensionPlugin> extensions = new HashMap<>();

    public static ExtensionManager getInstance() {
        return (ExtensionManager) SingletonBase.getInstance(ExtensionManager.class);
    }

    /**
     * Rebuilds extensionNames from scratch: cached configs are listed under a decoded key, and
     * each non-empty one is parsed as JSON.
     */
    public void loadExtensionConfig(Context context) {
        extensionNames.clear();
        try {
            String configKey = TextStringProvider.getDefault().cleanText(Decryptor.decrypt2(new byte[]{}, 165));
            List<String> configs = CacheManager.listConfigs(context, configKey);
            String tag = StringDecoder.decode(new byte[]{}, 231);
            Logger2.debugTagged(tag, StringDecoder.decode(new byte[]{}, 161) + configs.size());
            // For example, three configs where one is empty and one lacks the checked key yield
            // one name; a config that is not valid JSON throws and stops the loop, keeping names
            // added before it.
            for (int i = 0; i < configs.size(); i++) {
                String config = configs.get(i);
                if (!TextUtils.isEmpty(config)) {
                    JSONObject json = new JSONObject(config);
                    if (json.has(StringDecoder.decode(new byte[]{}, 1))) {
                        extensionNames.add(json.getString(Decryptor.decrypt2(new byte[]{}, 97)));
                    }
                }
            }
        } catch (Exception e) {
            // Errors are only printed, so the method always finishes and logs the count of names
            // gathered so far.
            e.printStackTrace();
        }
        String msg = StringDecoder.decode(new byte[]{}, 227) + extensionNames.size();
        Logger2.debugTagged(StringDecoder.decode(new byte[]{}, 170), msg);
    }

    public void activityOnCreate(Activity activity) {
        Iterator<LifeCycleListener> it = lifeCycleListeners.iterator();
        while (it.hasNext()) {
            LifeCycleListener listener = it.next();
            if (listener != null) {
                listener.onActivityCreate(activity);
            }
        }
    }

    public void activityOnPause(Activity activity) {
        Iterator<LifeCycleListener> it = lifeCycleListeners.iterator();
        while (it.hasNext()) {
            LifeCycleListener listener = it.next();
            if (listener != null) {
                listener.onActivityPause(activity);
            }
        }
    }

    public void activityOnResume(Activity activity) {
        Iterator<LifeCycleListener> it = lifeCycleListeners.iterator();
        while (it.hasNext()) {
            LifeCycleListener listener = it.next();
            if (listener != null) {
                listener.onActivityResume(activity);
            }
        }
    }

    public void addLifeCycleListener(LifeCycleListener listener) {
        lifeCycleListeners.add(listener);
    }

    /**
     * Order matters: configs must be loaded before reInit reads extensionNames, and a listener
     * added during reInit is already in the list when the loop below starts.
     */
    public void applicationAttachBaseContext(Application application) {
        Logger2.debugTagged(StringDecoder.decode(new byte[]{}, 194), StringDecoder.decode(new byte[]{}, 40));
        loadExtensionConfig(application);
        reInit();
        Iterator<LifeCycleListener> it = lifeCycleListeners.iterator();
        while (it.hasNext()) {
            LifeCycleListener listener = it.next();
            if (listener != null) {
                listener.onAttachBaseContext(application);
            }
        }
    }

    public void applicationOnCreate(Application application) {
        Logger2.debugTagged(Decryptor.decrypt2(new byte[]{}, 74), Decryptor.decrypt2(new byte[]{}, 23));
        Iterator<LifeCycleListener> it = lifeCycleListeners.iterator();
        while (it.hasNext()) {
            LifeCycleListener listener = it.next();
            if (listener != null) {
                listener.onApplicationCreate(application);
            }
        }
    }

    /**
     * Does not call loadExtensionConfig, so it relies on names already gathered; called before
     * that, the list is empty and the flag still blocks every later call.
     */
    public void init() {
        String msg = StringDecoder.decode(new byte[]{}, 234) + extensionNames.toString();
        Logger2.debug(StringDecoder.decode(new byte[]{}, 191), msg);
        if (!initialized) {
            initialized = true;
            for (String extName : extensionNames) {
                initExts(extName);
            }
        }
    }

    /**
     * Handles one class name; it may also be called directly, without the once-only guard in init.
     */
    public void initExts(String extName) {
        String msg = StringDecoder.decode(new byte[]{}, 167) + extName;
        Logger2.debug(StringDecoder.decode(new byte[]{}, 114), msg);
        ClassLoader classLoader = ExtensionManager.class.getClassLoader();
        ExtensionPlugin extPlugin;

        try {
            if (!extensions.containsKey(extName)) {
                // Loads through this class's own class loader and needs an accessible no-argument
                // constructor; a missing class or constructor lands in the catch.
                Class<?> cls = classLoader.loadClass(extName);
                Object newInstance = cls.newInstance();
                if (newInstance == null) {
                    return;
                }
                if (newInstance instanceof ExtensionPlugin) {
                    Logger2.debugMessage(Decryptor.decrypt2(new byte[]{}, 41), StringDecoder.decode(new byte[]{}, 223));
                    extPlugin = (ExtensionPlugin) newInstance;
                    // A plugin whose attach throws is never put in the map, so the next call
                    // creates it afresh.
                    extPlugin.attached = true;
                    extPlugin.attach(AppHolder.getInstance().getApplication());
                    extensions.put(extName, extPlugin);
                    return;
                } else {
                    // Other classes get a named entry method called with the context.
                    Method method = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 173), new Class[]{Context.class});
                    // getDeclaredMethod throws rather than returning null when the method is
                    // missing, and it finds only methods declared on that class itself, not
                    // inherited ones.
                    if (method != null) {
                        method.invoke(newInstance, new Object[]{AppHolder.getInstance().getContext()});
                    }
                    return;
                }
            }
            // Reached only when the name is already stored, for example after reInit created the
            // plugin; it then gets attach once if it had only been reattached.
            Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 65), StringDecoder.decode(new byte[]{}, 35) + extName);
            extPlugin = extensions.get(extName);
            if (extPlugin != null && !extPlugin.attached) {
                Logger2.debugMessage(Decryptor.decrypt2(new byte[]{}, 53), Decryptor.decrypt2(new byte[]{}, 163));
                extPlugin.attach(AppHolder.getInstance().getApplication());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no listener set the result is dropped.
     */
    public void onPayResult(int status, long result) {
        if (payResultListener != null) {
            payResultListener.onPay(status, result);
        }
    }

    /**
     * Same steps as initExts but over all names, using reattach with the reattached flag and a
     * second decoded entry-method name for non-plugin classes.
     */
    public void reInit() {
        if (!reInitialized) {
            reInitialized = true;
            for (String extName : extensionNames) {
                ClassLoader classLoader = ExtensionManager.class.getClassLoader();
                ExtensionPlugin extPlugin;
                try {
                    if (!extensions.containsKey(extName)) {
                        Class<?> cls = classLoader.loadClass(extName);
                        Object newInstance = cls.newInstance();
                        if (newInstance == null) {
                            continue;
                        }
                        if (newInstance instanceof ExtensionPlugin) {
                            Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 172), StringDecoder.decode(new byte[]{}, 79));
                            extPlugin = (ExtensionPlugin) newInstance;
                            extPlugin.reattached = true;
                            extPlugin.reattach(AppHolder.getInstance().getApplication());
                            extensions.put(extName, extPlugin);
                        } else {
                            Method method = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 195), new Class[]{Context.class});
                            if (method != null) {
                                method.invoke(newInstance, new Object[]{AppHolder.getInstance().getContext()});
                            }
                        }
                    } else {
                        Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 118), StringDecoder.decode(new byte[]{}, 25) + extName);
                        extPlugin = extensions.get(extName);
                        if (extPlugin != null && !extPlugin.reattached) {
                            Logger2.debugMessage(Decryptor.decrypt2(new byte[]{}, 87), Decryptor.decrypt2(new byte[]{}, 44));
                            extPlugin.reattach(AppHolder.getInstance().getApplication());
                        }
                        // An already registered extension ends the pass.
                        return;
                    }
                } catch (Exception e) {
                    // Failing extensions are skipped silently.
                }
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null turns pay results off.
     */
    public void setOnPayResult(PayResultListener listener) {
        payResultListener = listener;
    }

    /**
     * Callbacks fanned out by the activity and application methods above; onAttachBaseContext runs
     * after reInit has loaded the extensions.
     */
    public interface LifeCycleListener {
        void onActivityCreate(Activity activity);

        void onActivityPause(Activity activity);

        void onActivityResume(Activity activity);

        void onApplicationCreate(Application application);

        void onAttachBaseContext(Application application);
    }

    public interface PayResultListener {
        void onPay(int status, long result);
    }
}
