/*
 * Writes text to the Android info log and splits long text so each log call carries at most 4000
 * characters.
 */
package ad.bidding;

import android.util.Log;

import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

public class LogUtil {
    // Splits content longer than 4000 characters into several log lines
    public static void logChunked(String label, String content) {
        if (content.length() > 4000) {
            int start = 0;
            while (start < content.length()) {
                // For a 9000-character text, chunks start at 0, 4000 and 8000. The first two take
                // 4000 characters each, and the last takes the remaining 1000 under a different
                // tag suffix.
                if (start + 4000 < content.length()) {
                    Log.i(label + Decryptor.decrypt2(new byte[]{}, 25) + start, content.substring(start, start + 4000));
                } else {
                    Log.i(label + Decryptor.decrypt2(new byte[]{}, 176) + start, content.substring(start, content.length()));
                }
                start += 4000;
            }
            return;
        }
        // Short text uses a fixed tag, and the label is not used.
        Log.i(StringDecoder.decode(new byte[]{}, 107), content);
    }
}
