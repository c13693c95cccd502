package app.util2;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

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

    /** The text of the entry named key in the installed APK (asked for by the SDK engine), "" when it has none. */
    public static String readZipEntry(Context context, String key) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            ZipEntry entry = apk.getEntry(key);
            if (entry == null) {
                return "";
            }
            try (java.io.InputStream in = apk.getInputStream(entry)) {
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }

    /** The cached configs of a kind: the text of each file in filesDir/&lt;name&gt;, in name order. */
    public static List<String> listConfigs(Context context, String name) {
        List<String> configs = new ArrayList<>();
        File[] files = new File(context.getFilesDir(), name).listFiles();
        if (files == null) {
            return configs;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (!file.isFile()) {
                continue;
            }
            StringBuilder text = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    text.append(line).append('\n');
                }
            } catch (IOException ignored) {
                continue;
            }
            configs.add(text.toString());
        }
        return configs;
    }

    /** The form the cached entries are kept in: 0, Base64 twice (3 would be plain text). */
    public static int getSourceMode() {
        return 0;
    }
}
