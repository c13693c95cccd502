// Stand-in for the Kuaishou plug-in library's dex injector (outside code): adds the dex files of a folder to a class
// loader's path list, the way Android's BaseDexClassLoader keeps them (its pathList field and addDexPath method).
package com.kwad.library.solder.lib.ext;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class DexInjector {
    private DexInjector() {
    }

    public static void inject(ClassLoader classLoader, File dexDir) throws Exception {
        File[] dexFiles = dexDir.listFiles((dir, name) -> name.endsWith(".dex") || name.endsWith(".apk") || name.endsWith(".jar"));
        if (dexFiles == null || dexFiles.length == 0) {
            return;
        }
        Field pathListField = findField(classLoader.getClass(), "pathList");
        pathListField.setAccessible(true);
        Object pathList = pathListField.get(classLoader);
        Method addDexPath = pathList.getClass().getDeclaredMethod("addDexPath", String.class, File.class);
        addDexPath.setAccessible(true);
        for (File dex : dexFiles) {
            addDexPath.invoke(pathList, dex.getAbsolutePath(), null);
        }
    }

    private static Field findField(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }
}
