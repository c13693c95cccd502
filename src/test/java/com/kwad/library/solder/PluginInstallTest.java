/*
 * Writes a small byte array as a downloaded plug-in and wraps it in a PluginLoader with a name,
 * version 1.0 and the expected key. It then installs it through a PluginStorage rooted at the
 * "plugins" directory. In the matching case the file must land at getVersionPath with the same
 * bytes and pass verifyPlugin. In the mismatching case install must throw InstallError with code
 * 3003 and leave nothing at that path.
 */
package com.kwad.library.solder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.lib.PluginStorage;
import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.sdk.KsAdSdk;
import com.kwad.sdk.utils.HashUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A fetched plug-in file is installed under its plug-in's name and version once it matches its key (the MD5 of the
 * file); one that doesn't match is refused and nothing is installed.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginInstallTest {
    private static final byte[] PLUGIN = "plug-in dex".getBytes(StandardCharsets.UTF_8);
    private Context context;
    private PluginStorage storage;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        KsAdSdk.init(context, "90010", "Demo app");
        storage = new PluginStorage(context, new PluginConfig.Builder().setDirName("plugins").build());
    }

    /**
     * The file sits in the cache dir as name + ".download", and the expected key travels in
     * PluginInfo.packageName.
     */
    private PluginLoader downloaded(String name, String key) throws Exception {
        File file = new File(context.getCacheDir(), name + ".download");
        Files.write(file.toPath(), PLUGIN);
        PluginInfo info = new PluginInfo();
        info.packageName = key;
        PluginLoader plugin = new PluginLoader(file.getPath());
        plugin.setId(name);
        plugin.setVersion("1.0");
        plugin.setInfo(info);
        return plugin;
    }

    @Test
    public void pluginMatchingItsKeyIsInstalled() throws Exception {
        // The key is hashed from a separate probe file holding the same bytes, so it equals the
        // download's hash without reading the download first.
        File source = new File(context.getCacheDir(), "probe");
        Files.write(source.toPath(), PLUGIN);
        String key = HashUtils.computeHash(source);

        String path = storage.install(downloaded("tk", key));

        assertEquals(storage.getVersionPath("tk", "1.0"), path);
        assertArrayEquals(PLUGIN, Files.readAllBytes(new File(path).toPath()));
        assertTrue(storage.verifyPlugin("tk", "1.0", key));
    }

    @Test
    public void pluginNotMatchingItsKeyIsRefused() throws Exception {
        try {
            // A 32-hex-digit key that is not the hash of these bytes.
            storage.install(downloaded("obiwan", "0123456789abcdef0123456789abcdef"));
            fail("installed a file that doesn't match its key");
        } catch (PluginError.InstallError e) {
            assertEquals(3003, e.getCode());
        }
        // Refusal must leave nothing at the version path.
        assertFalse(new File(storage.getVersionPath("obiwan", "1.0")).exists());
    }
}
