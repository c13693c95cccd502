/*
 * Launches an outside viewer for a file. A view intent is built with a decoded action and MIME
 * type. On API 24 and later the file goes through a FileProvider content URI, and below that
 * through a plain file URI. The intent then starts as a new task, and a missing handler is
 * ignored.
 */
package app.util2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import java.io.File;

public class FileOpener {

    public static final String TAG = Decryptor.decrypt2(new byte[]{}, 54);

    public static void openFile(Context context, File file) {
        if (file == null) {
            return;
        }
        Intent intent;
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            intent = new Intent(Decryptor.decrypt2(new byte[]{}, 146));
            // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
            // read the content URI.
            intent.setFlags(1);
            String packageName = context.getPackageName();
            uri = FileProvider.getUriForFile(context, packageName + StringDecoder.decode(new byte[]{}, 248), file);
            intent.setDataAndType(uri, StringDecoder.decode(new byte[]{}, 199));

        } else {
            intent = new Intent(StringDecoder.decode(new byte[]{}, 143));
            uri = Uri.fromFile(file);
            intent.setDataAndType(uri, StringDecoder.decode(new byte[]{}, 211));
        }
        // Needed because the context may not be an Activity; if no app can handle the intent, the
        // exception is swallowed below.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
