package app.util2;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The cached per-project config lines: the lines of filesDir/&lt;appKey&gt;/&lt;projectId&gt;, empty when there is none. */
public final class CacheManager {

    private CacheManager() {
    }

    public static List<String> listEntries(Context context, String appKey, String projectId) {
        List<String> lines = new ArrayList<>();
        File file = new File(new File(context.getFilesDir(), appKey), projectId);
        if (!file.isFile()) {
            return lines;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException ignored) {
        }
        return lines;
    }

    /** The form the cached entries are kept in: 0, Base64 twice (3 would be plain text). */
    public static int getSourceMode() {
        return 0;
    }
}
