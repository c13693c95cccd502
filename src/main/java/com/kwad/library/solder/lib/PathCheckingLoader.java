/*
 * Base load step that fails with code 4001 when the plugin file does not exist; subclasses call it
 * before doing the real loading.
 */
package com.kwad.library.solder.lib;

import android.content.Context;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.BasePlugin;
import com.s.j.VVmH;

import java.io.File;

import app.crypto2.TextDecoder;

public class PathCheckingLoader extends BasePlugin {

    public PathCheckingLoader(final String id) {
        super(id);
    }

    private static void checkFile(final File file) throws PluginError.LoadError {
        if (!file.exists()) {
            throw new PluginError.LoadError(VVmH.o0OOo0O(new byte[]{}, 40), 4001);
        }
        // A path without the expected prefix is not rejected here; only the existence test can
        // fail.
        if (!file.getAbsolutePath().trim().startsWith(VVmH.o0OOo0O(new byte[]{}, 126))) {
            new StringBuilder(TextDecoder.decode(new byte[]{}, 226)).append(file.getAbsolutePath());
        }
    }

    @Override
    public void doLoad(final Context context, final String file) throws PluginError.LoadError {
        new StringBuilder(TextDecoder.decode(new byte[]{}, 17)).append(file);
        checkFile(new File(file));
    }
}
