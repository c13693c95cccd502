// Stand-in for the Kuaishou plug-in library's zip helper (outside code): unpacks a plug-in file into a folder and
// moves single entries out of it; entry names that would leave the folder are refused.
package com.kwad.library.solder.lib.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ZipExtractor {
    private ZipExtractor() {
    }

    // Unpacks every file entry of the zip into the folder; returns the entries' names.
    public static List<String> extractAll(File zip, File dir) throws IOException {
        List<String> names = new ArrayList<>();
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipFile zipFile = new ZipFile(zip)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.isDirectory()) {
                    continue;
                }
                File target = new File(dir, entry.getName());
                if (!target.getCanonicalPath().startsWith(root)) {
                    throw new IOException("zip entry outside the folder: " + entry.getName());
                }
                File parent = target.getParentFile();
                if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                    throw new IOException("cannot create " + parent);
                }
                try (InputStream in = zipFile.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                names.add(entry.getName());
            }
        }
        return names;
    }

    // Moves an unpacked entry from the temporary folder into the output folder; null when it isn't there.
    public static File extractEntry(File tempDir, String name, File outputDir) throws IOException {
        File source = new File(tempDir, name);
        if (!source.isFile()) {
            return null;
        }
        File target = new File(outputDir, source.getName());
        if (!outputDir.isDirectory() && !outputDir.mkdirs()) {
            throw new IOException("cannot create " + outputDir);
        }
        if (target.exists() && !target.delete()) {
            throw new IOException("cannot replace " + target);
        }
        if (!source.renameTo(target)) {
            throw new IOException("cannot move " + source);
        }
        return target;
    }
}
