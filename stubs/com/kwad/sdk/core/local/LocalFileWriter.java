// Stand-in for the Kuaishou ad SDK's local file writer (outside code): writes bytes a page handed over into the
// app's files folder (a sub-folder per kind), under the given name.
package com.kwad.sdk.core.local;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;

public final class LocalFileWriter {
    private LocalFileWriter() {
    }

    public static LocalWriteResult write(Context context, String fileName, byte[] bytes, String folder) {
        if (context == null || bytes == null || TextUtils.isEmpty(fileName) || fileName.contains("/")) {
            return LocalWriteResult.FAIL;
        }
        File dir = new File(context.getFilesDir(), TextUtils.isEmpty(folder) ? "ksad_saved" : folder);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return LocalWriteResult.NO_PERMISSION;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(bytes);
            return LocalWriteResult.SUCCESS;
        } catch (Exception e) {
            return LocalWriteResult.FAIL;
        }
    }
}
