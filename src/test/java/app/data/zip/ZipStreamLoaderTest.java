/*
 * Writes a zip with one text entry into a temporary folder, then fetches two keys through Glide's
 * registry: the existing entry and a missing one. load takes the first model loader registered for
 * ModelKey, builds its fetcher and adds whatever the callback delivers to a shared list. The
 * results are then asserted by position.
 */
package app.data.zip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;

import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZipStreamLoaderTest {

    /**
     * A new folder is made before each test and deleted after it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Glide, through the app's Glide module, loads a zip entry's bytes for a (zip file, entry) key, and fails for a missing entry. */
    @Test
    public void loadsEntryOfZipAndFailsForMissingEntry() throws Exception {
        File zip = folder.newFile("icons.zip");
        // try-with-resources closes the stream, which writes the zip's central directory; without
        // it the file cannot be opened as a zip.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("icon.txt"));
            out.write("icon-bytes".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        Context context = ApplicationProvider.getApplicationContext();
        // Glide.get sets up Glide with the app's module, which is where the loader for ModelKey is
        // registered.
        Registry registry = Glide.get(context).getRegistry();

        List<Object> results = new ArrayList<>();
        load(registry, ModelKey.of(zip.getPath(), "icon.txt"), results);
        load(registry, ModelKey.of(zip.getPath(), "missing.txt"), results);
        // The positional checks hold only if each fetcher calls back before loadData returns; an
        // asynchronous fetch would leave the list short.
        assertEquals("icon-bytes", results.get(0));
        assertTrue(results.get(1) instanceof Resources.NotFoundException);
    }

    private static void load(Registry registry, ModelKey key, List<Object> results) {
        ModelLoader<ModelKey, ?> loader = registry.getModelLoaders(key).get(0);
        // Sizes of 0 are passed as a stream has no dimensions.
        DataFetcher<?> fetcher = loader.buildLoadData(key, 0, 0, new Options()).fetcher;
        fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<Object>() {
            @Override
            public void onDataReady(Object data) {
                try {
                    // The entry is decoded as UTF-8, as it was written, and a read failure is
                    // stored in its slot so the assertion shows it.
                    results.add(new String(((InputStream) data).readAllBytes(), StandardCharsets.UTF_8));
                } catch (java.io.IOException e) {
                    results.add(e);
                }
            }

            @Override
            public void onLoadFailed(Exception e) {
                results.add(e);
            }
        });
        // cleanup runs after the callback has read the data, letting the fetcher release what it
        // opened.
        fetcher.cleanup();
    }
}
