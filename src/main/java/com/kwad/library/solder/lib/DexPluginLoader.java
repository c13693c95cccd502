/*
 * Loads a plugin archive as code: after the parent's existence check it makes a dex directory
 * beside the archive, fills it from the archive unless it already holds files, checks the files
 * against the expected hashes in the plugin info, and injects that directory into a class loader.
 * Extraction goes through a temporary directory that is removed once extraction completes. A
 * failed check deletes the archive, and a hash mismatch also deletes the extracted files. Each
 * failure surfaces as a LoadError whose code names the step: 4003 directory, 4004 extraction or
 * injection, 4008 mismatch, 4001 missing file.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.library.solder.lib.ext.DexInjector;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.util.ZipExtractor;
import com.kwad.sdk.utils.ContextUtils2;
import com.kwad.sdk.utils.HashUtils;
import com.s.j.VVmH;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.crypto2.TextDecoder;

public class DexPluginLoader extends PathCheckingLoader {

    public DexPluginLoader(final String id) {
        super(id);
    }

    /**
     * Only entries with a non-empty expected hash are checked; with no info, an empty signature
     * map or a null set, nothing is checked. For each such entry the set is scanned for a file of
     * the same name: a differing computed hash wipes every extracted file and fails with 4008, and
     * a name found nowhere fails with 4001 without deleting anything here.
     */
    private void verifyFiles(final Set<File> extractFiles) throws PluginError.LoadError {
        if (info != null && info.fileSignatures.size() > 0 && extractFiles != null) {
            for (Map.Entry<String, String> entry : info.fileSignatures.entrySet()) {
                String fileName = entry.getKey();
                String signature = entry.getValue();
                if (!TextUtils.isEmpty(signature)) {
                    boolean exist = false;
                    for (File file : extractFiles) {
                        String sign = HashUtils.computeHash(file);
                        if (file.getName().equals(fileName)) {
                            exist = true;
                            if (!TextUtils.equals(sign, signature)) {
                                deleteFiles(extractFiles);
                                throw new PluginError.LoadError(new Exception(file.getName()
                                        + TextDecoder.decode(new byte[]{}, 146) + sign + VVmH.o0OOo0O(new byte[]{}, 71)
                                        + signature),
                                        4008);
                            }
                            // The first same-named file settles the entry, so the scan moves on to
                            // the next expected hash.
                            break;
                        }
                    }
                    if (!exist) {
                        throw new PluginError.LoadError(new Exception(fileName + VVmH.o0OOo0O(new byte[]{}, 20)),
                                4001);
                    }
                }
            }
        }
    }

    private static void deleteFiles(Set<File> extractFiles) {
        for (File file : extractFiles) {
            ContextUtils2.delete(file);
        }
    }

    @Override
    public void doLoad(final Context context, final String file) throws PluginError.LoadError {
        // The parent's existence check runs first, so a missing archive fails before any directory
        // is made.
        super.doLoad(context, file);

        new StringBuilder(TextDecoder.decode(new byte[]{}, 30)).append(getId());

        final File signedFile = new File(file);

        try {
            // From here this.file points at the dex directory rather than the archive, and that
            // directory is what the injector receives.
            this.file = prepareDir(signedFile);
        } catch (final IOException e) {
            throw new PluginError.LoadError(e, 4003);
        }

        final Set<File> extractedFiles;
        try {
            extractedFiles = extractFiles(context, signedFile, this.file);
        } catch (final IOException e) {
            throw new PluginError.LoadError(e, 4004);
        }
        try {
            verifyFiles(extractedFiles);
        } catch (PluginError.LoadError e) {
            // Any verification failure also removes the archive itself before the error is
            // rethrown.
            ContextUtils2.delete(signedFile);
            throw e;
        }
        final ClassLoader classLoader;
        // A class loader supplied in the plugin info takes precedence; otherwise the loader that
        // loaded this class receives the dex directory.
        if (info != null && info.classLoader != null) {
            classLoader = info.classLoader;
        } else {
            classLoader = getClass().getClassLoader();
        }
        // Injection is serialised on the single Runtime object, so two calls here never inject at
        // the same time.
        synchronized (Runtime.getRuntime()) {
            try {
                DexInjector.inject(classLoader, this.file);
            } catch (final Throwable e) {
                throw new PluginError.LoadError(e, 4004);
            }
        }
    }

    /**
     * If the output directory already has any entries, they are returned as they are and the
     * archive is not opened; only an absent or empty directory triggers extraction. extractAll
     * unpacks into a temp directory next to the output and returns entry names; each name then
     * goes to extractEntry, and only non-null results are kept.
     */
    private Set<File> extractFiles(Context context, final File signedFile, final File outputDir) throws IOException {

        new StringBuilder(TextDecoder.decode(new byte[]{}, 108)).append(outputDir);

        final Set<File> extractedFiles = new HashSet<>();
        if (outputDir.exists()) {
            final String[] names = outputDir.list();
            if (names != null && names.length > 0) {
                for (int i = 0; i < names.length; i++) {
                    String name = names[i];
                    extractedFiles.add(new File(outputDir.getAbsolutePath() + File.separator + name));
                }
                return extractedFiles;
            }
        }
        final File tempDir = new File(outputDir.getParentFile(), config.getTempDirName());
        ContextUtils2.mkdirs(tempDir);

        for (String zipEntryName : ZipExtractor.extractAll(signedFile, tempDir)) {
            new StringBuilder(TextDecoder.decode(new byte[]{}, 60)).append(zipEntryName);
            final File target = ZipExtractor.extractEntry(tempDir, zipEntryName, outputDir);
            if (target != null) {
                extractedFiles.add(target);
            }
        }
        // The temp directory is removed only after every entry has been handled; an IOException
        // above skips this line.
        ContextUtils2.delete(tempDir);
        return extractedFiles;
    }

    /**
     * Returns the sibling directory named by the config whether or not mkdirs had to create it.
     */
    private File prepareDir(final File file) throws IOException {
        final File dexFile = new File(file.getParentFile(), config.getDexDirName());
        ContextUtils2.mkdirs(dexFile);
        return dexFile;
    }
}
