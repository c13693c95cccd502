/*
 * Loads one plugin's dex while reversing normal parent-first delegation. Classes named in
 * parentFirstClasses, or inside a package from parentFirstPrefixes, use BaseDexClassLoader's
 * standard delegation. Other classes are taken from those already loaded, then from the plugin
 * dex, then from the host loader. Native library lookup likewise tries the plugin first and falls
 * back to the host when it is a BaseDexClassLoader.
 */
package com.kwad.library.plugin.loader;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.secure.strings.StringDecoder;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.util.List;

import app.log.Logger2;
import app.crypto2.Decryptor;

public final class PluginClassLoader2 extends BaseDexClassLoader {
    private final ClassLoader hostLoader;
    private final List<String> parentFirstClasses;
    private final List<String> parentFirstPrefixes;


    /**
     * hostLoader is both the parent given to super and the fallback for native libraries; it must
     * be non-null because the constructor walks its parent chain, while either list may be null to
     * disable that check.
     */
    public PluginClassLoader2(ClassLoader hostLoader, String dexPath, @Nullable File optimizedDirectory, String librarySearchPath, List<String> parentFirstClasses, List<String> PFPrefix) {
        super(dexPath, optimizedDirectory, librarySearchPath, hostLoader);
        this.hostLoader = hostLoader;
        this.parentFirstClasses = parentFirstClasses;
        this.parentFirstPrefixes = PFPrefix;
        // Walk up to the root of the host loader chain and log its class
        ClassLoader cl = hostLoader;
        // The loop stops at the first loader whose getParent() returns null, the root that gets
        // logged.
        while (cl.getParent() != null) {
            cl = cl.getParent();
        }

        Logger2.debug(Decryptor.decrypt2(new byte[]{}, 146),
                new StringBuilder(Decryptor.decrypt2( new byte[]{}, 197)).append(cl.getClass().getName()).toString());

    }

    @Override
    public final String findLibrary(String name) {
        String findSoPath = super.findLibrary(name);
        /**
         * 如果插件中找不到so，则交给宿主加载器查找
         */
        if (TextUtils.isEmpty(findSoPath) && hostLoader instanceof BaseDexClassLoader) {
            new StringBuilder(StringDecoder.decode(new byte[]{}, 41)).append(name).append(StringDecoder.decode(new byte[]{}, 31));
            // The host is consulted only when the plugin lookup returns null or empty, and its own
            // result may still be null.
            return ((BaseDexClassLoader) hostLoader).findLibrary(name);
        } else {
            return findSoPath;
        }
    }

    @Override
    public final Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // 如果这个类在ParentFirstClass中，那么就从父加载器加载它。
        if (parentFirstClasses != null && parentFirstClasses.contains(name)) {
            Logger2.debug(Decryptor.decrypt2(new byte[]{}, 162),
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 196)).append(name).append(StringDecoder.decode(new byte[]{}, 191)).toString());
            // Exact-name match via List.contains, so names must be fully qualified.
            return super.loadClass(name, resolve);
        }

        if (parentFirstPrefixes != null) {
            for (String pckName : parentFirstPrefixes) {
                // Each prefix has a decoded suffix appended before the startsWith test.
                if (name.startsWith(pckName + StringDecoder.decode(new byte[]{}, 203))) {
                    /**
                     * package prefix are parent-first.
                     * simply delegate to super class.
                     */
                    return super.loadClass(name, resolve);
                }
            }
        }
        // 已加载过的类直接返回
        Class clazz = findLoadedClass(name);
        // Returning the cached class avoids defining the same class twice in this loader.
        if (clazz != null) {
            return clazz;
        }
        // 尝试从当前加载器的加载路径中加载类，而不要委托给父加载器
        try {
            // findClass searches only this loader's dex path, never the parent.
            clazz = findClass(name);
            return clazz;
        } catch (ClassNotFoundException e) {
            try {
                // The parent here is the hostLoader passed to the constructor.
                clazz = getParent().loadClass(name);
                return clazz;
            } catch (ClassNotFoundException e2) {
                // addSuppressed only exists from API 19.
                if (Build.VERSION.SDK_INT >= 19) {
                    /**
                     * Neither the parent loader nor the plugin loader found the class.
                     * Keep the plugin loader's failure as a suppressed exception for debugging.
                     */
                    e2.addSuppressed(e);
                }
                // Callers see the parent's exception, with the plugin's failure attached on API
                // 19+.
                throw e2;
            }
        }
    }


}
