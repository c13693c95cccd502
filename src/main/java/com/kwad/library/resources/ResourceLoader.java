/*
 * Builds and caches a Resources object for an APK path by filling a newly built AssetManager with
 * that APK, the host's package path and, on API 21 and up, further paths read from the host's
 * ApplicationInfo. loadResources is the entry point: under one lock it checks the static cache,
 * and on a miss calls createAssetResources, which gathers the paths and passes the AssetManager to
 * selectResources. selectResources compares the runtime class name of the context's Resources with
 * decoded strings and hands off to one nested factory. Each factory tries a reflective
 * constructor, then DirectResourcesFactory, and finally a plain Resources; this class only adds
 * cache entries and never removes them.
 */
package com.kwad.library.resources;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.SolderLog;
import com.kwad.sdk.utils.ReflectUtils;
import com.strings.decoder.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import app.crypto2.Decryptor;

public final class ResourceLoader {
    /**
     * Keyed by apkPath exactly as passed, so two spellings of the same file get separate entries;
     * guarded by cacheLock because HashMap is not thread-safe.
     */
    private static Map<String, Resources> resourcesCache = new HashMap<>();
    private static final Object cacheLock = new Object();

    @NonNull
    public static Resources loadResources(Context context, Resources originResources, String apkPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The lock is held through the whole creation, so concurrent calls for one path build a
        // single Resources, but loads for different paths are also serialised.
        synchronized (cacheLock) {
            Resources resources = resourcesCache.get(apkPath);
            if (resources == null) {
                resources = createAssetResources(context, originResources, apkPath);
                // A null result becomes a RuntimeException carrying the path, so nothing null is
                // cached and the @NonNull return holds; an exception thrown during creation
                // likewise leaves the cache untouched, and the next call retries.
                if (resources == null) {
                    throw new RuntimeException(new StringBuilder(Decryptor.decrypt2(new byte[]{}, 33)).append(apkPath).toString());
                } else {
                    resourcesCache.put(apkPath, resources);
                }
            }
            // Later calls with the same path return this cached instance and ignore the context
            // and originResources they pass.
            return resources;
        }
    }

    /**
     * Invokes one of two decoded method names, chosen by SDK level (24 and up, or below), on the
     * AssetManager with the path; any Throwable triggers a retry with a third name, whose own
     * exception propagates. The return value is always 0, so it reports no status.
     */
    private static int addAssetPath(AssetManager assets, String path) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                ReflectUtils.invoke(assets,
                        StringDecoder.decode(new byte[]{}, 51), path);
            } else {
                ReflectUtils.invoke(assets, StringDecoder.decode(new byte[]{}, 25), path);
            }
        } catch (Throwable ex) {
            ReflectUtils.invoke(assets, StringDecoder.decode(new byte[]{}, 201), path);
        }
        return 0;
    }

    /**
     * Each type check compares the exact runtime class name, so a subclass of the named class does
     * not match.
     */
    private static boolean isTypeC(Resources resources) {
        return Decryptor.decrypt2(new byte[]{}, 221).equals(resources.getClass().getName());
    }

    private static boolean isTypeD(Resources resources) {
        return StringDecoder.decode(new byte[]{}, 42).equals(resources.getClass().getName());
    }

    private static boolean isTypeE(Resources resources) {
        return Decryptor.decrypt2(new byte[]{}, 152).equals(resources.getClass().getName());
    }

    /**
     * Negated: true for every class name except one, so in selectResources it catches all types
     * left over, and only that one name reaches the plain constructor.
     */
    private static boolean isNotTypeF(Resources resources) {
        return !StringDecoder.decode(new byte[]{}, 54).equals(resources.getClass().getName());
    }

    private static Resources createAssetResources(Context context, Resources originResources, String apkPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The new AssetManager starts with no paths; apkPath is added before the host APK and the
        // ApplicationInfo paths.
        AssetManager assets = (AssetManager) ReflectUtils.newInstance(AssetManager.class);
        // This call has no fallback, so a failure here throws out of loadResources and nothing is
        // cached.
        ReflectUtils.invoke(assets, Decryptor.decrypt2(new byte[]{}, 156), apkPath);
        // 把宿主的 apk 也加入到 assets 路径中，以便加载宿主的资源
        if (context != null) {
            String hostApkPath = context.getPackageResourcePath();
            // With a context, the host's own APK path is added as well so host resources resolve
            // through the same AssetManager.
            ReflectUtils.callMethod(assets, Decryptor.decrypt2(new byte[]{}, 118), hostApkPath);
        } else {
            // Without a context this only logs, and the host path is left out of the AssetManager.
            SolderLog.e(StringDecoder.decode(new byte[]{}, 7), Decryptor.decrypt2(new byte[]{}, 244));
        }
        // 再添加 ApplicationInfo 中记录的其他路径和共享库路径

        if (Build.VERSION.SDK_INT >= 21) {
            final ApplicationInfo appInfo = context.getApplicationInfo();
            try {
                // Reads a field, named by a decoded string, from ApplicationInfo; only an array
                // value is used, and of its elements only Strings are added, each through
                // addAssetPathFallback.
                final Object fieldValue = ReflectUtils.getField(appInfo, StringDecoder.decode(new byte[]{}, 107));
                if (fieldValue != null && fieldValue.getClass().isArray()) {
                    final Object[] values = (Object[]) fieldValue;
                    if (values.length > 0) {
                        for (Object value : values) {
                            if (value instanceof String) {
                                addAssetPathFallback(assets, (String) value);
                            }
                        }
                    }
                }
            } catch (Throwable t) {
                // Any failure while reading or adding these paths is printed and skipped, so the
                // shared library step below still runs.
                t.printStackTrace();
            }
            try {
                final String[] sharedLibraryFiles = appInfo.sharedLibraryFiles;
                if (sharedLibraryFiles != null && sharedLibraryFiles.length > 0) {
                    for (String sharedLibraryFile : sharedLibraryFiles) {
                        if (sharedLibraryFile != null) {
                            // Only files whose name ends with a decoded suffix are added; because
                            // the try wraps the whole loop, one failing file stops the rest of the
                            // list.
                            if (sharedLibraryFile.endsWith(Decryptor.decrypt2(new byte[]{}, 90))) {
                                addAssetPath(assets, sharedLibraryFile);
                            }
                        }
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        // The metrics and configuration from originResources are used only by the last fallback in
        // selectResources; the factories take theirs from context.getResources().
        return selectResources(context, assets, originResources.getDisplayMetrics(), originResources.getConfiguration());
    }

    /**
     * Tries two decoded method names in order; an exception from the second one propagates to the
     * caller, which catches and prints it.
     */
    private static void addAssetPathFallback(AssetManager assets, String path) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            ReflectUtils.invoke(assets, StringDecoder.decode(new byte[]{}, 127), path);
        } catch (Throwable ex) {
            ReflectUtils.invoke(assets, StringDecoder.decode(new byte[]{}, 253), path);
        }
    }

    // 根据宿主 Resources 的实际类型选择创建方式
    private static Resources selectResources(Context context, AssetManager assets, DisplayMetrics metrics, Configuration config) {
        // The type tests use context.getResources(), not originResources, and the first matching
        // check wins, so the order of these branches decides which factory runs.
        final Resources resources = context.getResources();
        if (isTypeA(resources)) {
            return HandleResourcesFactory.create(resources, assets);
        } else if (isTypeB(resources)) {
            return ConfigResourcesFactory.create(resources, assets);
        } else if (isTypeE(resources)) {
            return ThemeResourcesFactory.create(resources, assets);
        } else if (isTypeC(resources)) {
            return ContextResourcesFactory.create(context, resources, assets);
        } else if (isTypeD(resources)) {
            return ReflectiveResourcesFactory.create(resources, assets);
        } else if (isNotTypeF(resources)) {
            return DirectResourcesFactory.create(resources, assets);
        }
        // Reached only when the class name is the one isNotTypeF excludes.
        return new Resources(assets, metrics, config);
    }

    private static boolean isTypeA(Resources resources) {
        return StringDecoder.decode(new byte[]{}, 245).equals(resources.getClass().getName());
    }

    private static boolean isTypeB(Resources resources) {
        return Decryptor.decrypt2(new byte[]{}, 32).equals(resources.getClass().getName());
    }

    public static final class HandleResourcesFactory {

        /**
         * Three levels: the reflective constructor of a decoded class, then
         * DirectResourcesFactory, then a plain Resources; this factory, unlike the others, drops
         * exceptions without printing them.
         */
        private static Resources createWithFallback(Resources resources, AssetManager assets) {
            try {
                return newInstance(resources, assets);
            } catch (Exception e1) {
                try {
                    return DirectResourcesFactory.create(resources, assets);
                } catch (Exception e2) {
                    return new Resources(assets, resources.getDisplayMetrics(), resources.getConfiguration());
                }
            }
        }

        private static Resources newInstance(Resources resources, AssetManager assets) {
            // The named class is constructed with the AssetManager and the host Resources' display
            // metrics and configuration; a null result is turned into an exception so the fallback
            // runs.
            Resources instance = (Resources) ReflectUtils.newInstanceByClassName(StringDecoder.decode(new byte[]{}, 39), assets, resources.getDisplayMetrics(), resources.getConfiguration());
            if (instance == null) {
                throw new RuntimeException(Decryptor.decrypt2(new byte[]{}, 148));
            }

            return instance;
        }

        public static Resources create(Resources resources, AssetManager assets) {
            return createWithFallback(resources, assets);
        }
    }

    public static final class ThemeResourcesFactory {

        /**
         * Same fallback chain as HandleResourcesFactory, but each exception's stack trace is
         * printed before the next attempt.
         */
        private static Resources createWithFallback(Resources resources, AssetManager assets) {
            try {
                return newInstance(resources, assets);
            } catch (Exception e1) {
                e1.printStackTrace();
                try {
                    return DirectResourcesFactory.create(resources, assets);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(assets, resources.getDisplayMetrics(), resources.getConfiguration());
                }
            }
        }

        private static Resources newInstance(Resources resources, AssetManager assets) {
            Resources instance = (Resources) ReflectUtils.newInstanceByClassName(StringDecoder.decode(new byte[]{}, 50), assets, resources.getDisplayMetrics(), resources.getConfiguration());
            if (instance == null) {
                throw new RuntimeException(Decryptor.decrypt2(new byte[]{}, 110));
            }

            return instance;
        }

        public static Resources create(Resources resources, AssetManager assets) {
            return createWithFallback(resources, assets);
        }
    }

    public static final class ConfigResourcesFactory {

        /**
         * Same chain again; only the decoded class name in newInstance differs.
         */
        private static Resources createWithFallback(Resources resources, AssetManager assets) {
            try {
                return newInstance(resources, assets);
            } catch (Exception e1) {
                e1.printStackTrace();
                try {
                    return DirectResourcesFactory.create(resources, assets);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(assets, resources.getDisplayMetrics(), resources.getConfiguration());
                }
            }
        }

        private static Resources newInstance(Resources resources, AssetManager assets) {
            Resources instance = (Resources) ReflectUtils.newInstanceByClassName(StringDecoder.decode(new byte[]{}, 206), assets, resources.getDisplayMetrics(), resources.getConfiguration());
            if (instance == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 157));
            }
            return instance;
        }

        public static Resources create(Resources resources, AssetManager assets) {
            return createWithFallback(resources, assets);
        }
    }


    public static final class ContextResourcesFactory {

        /**
         * Besides the constructor fallback chain, the primary path also adjusts the new instance
         * using the context and the host Resources.
         */
        private static Resources createWithContext(Context context, Resources resources, AssetManager assets) {
            try {
                return newInstanceWithContext(context, resources, assets);
            } catch (Exception e1) {
                e1.printStackTrace();
                try {
                    return DirectResourcesFactory.create(resources, assets);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(assets, resources.getDisplayMetrics(), resources.getConfiguration());
                }
            }
        }

        private static Resources newInstanceWithContext(Context context, Resources resources, AssetManager assets) {
            Resources instance = (Resources) ReflectUtils.newInstanceByClassName(StringDecoder.decode(new byte[]{}, 72), assets, resources.getDisplayMetrics(), resources.getConfiguration());
            if (instance == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 212));
            }
            try {
                // A decoded method is called on the new instance with the host package name; if it
                // fails, the error is logged and the instance is still returned.
                ReflectUtils.invoke(instance, Decryptor.decrypt2(new byte[]{}, 201), context.getPackageName());
            } catch (Exception e) {
                SolderLog.e(StringDecoder.decode(new byte[]{}, 250), StringDecoder.decode(new byte[]{}, 41), e);
            }
            // 从宿主 Resources 复制一个字段值到新实例
            try {
                // Copies one field value, read from the host Resources, into a field of the new
                // instance; both names are decoded, and a failure is logged without stopping
                // creation.
                Object value = ReflectUtils.getFieldValue(resources, StringDecoder.decode(new byte[]{}, 70));
                ReflectUtils.setFieldValue(instance, StringDecoder.decode(new byte[]{}, 24), value);
            } catch (Exception e) {
                SolderLog.e(StringDecoder.decode(new byte[]{}, 57), Decryptor.decrypt2(new byte[]{}, 60), e);
            }
            return instance;
        }

        public static Resources create(Context context, Resources resources, AssetManager assets) {
            return createWithContext(context, resources, assets);
        }
    }

    public static final class ReflectiveResourcesFactory {

        /**
         * Same fallback chain as the other constructor-based factories, with stack traces printed.
         */
        private static Resources createWithFallback(Resources resources, AssetManager assets) {
            try {
                return newInstance(resources, assets);
            } catch (Exception e1) {
                e1.printStackTrace();
                try {
                    return DirectResourcesFactory.create(resources, assets);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(assets, resources.getDisplayMetrics(), resources.getConfiguration());
                }
            }
        }

        private static Resources newInstance(Resources resources, AssetManager assets) {
            Resources instance = (Resources) ReflectUtils.newInstanceByClassName(StringDecoder.decode(new byte[]{}, 200), assets, resources.getDisplayMetrics(), resources.getConfiguration());
            if (instance == null) {
                throw new RuntimeException(Decryptor.decrypt2(new byte[]{}, 223));
            }
            return instance;
        }

        public static Resources create(Resources resources, AssetManager assets) {
            return createWithFallback(resources, assets);
        }
    }


    public static final class DirectResourcesFactory {

        private static Resources createByReflection(Resources resources, AssetManager assets) {
            try {
                // Constructs the host Resources' exact runtime class through a constructor taking
                // the AssetManager, metrics and configuration; any exception, including the null
                // check's own, ends in a plain Resources, so failures from construction never
                // leave this method.
                Resources instance = (Resources) ReflectUtils.newInstanceWithArgs(resources.getClass(), assets, resources.getDisplayMetrics(), resources.getConfiguration());
                if (instance == null) {
                    throw new RuntimeException(StringDecoder.decode(new byte[]{}, 84));
                }
                return instance;
            } catch (Exception e) {
                return new Resources(assets, resources.getDisplayMetrics(), resources.getConfiguration());
            }
        }

        public static Resources create(Resources resources, AssetManager assets) {
            return createByReflection(resources, assets);
        }
    }
}
