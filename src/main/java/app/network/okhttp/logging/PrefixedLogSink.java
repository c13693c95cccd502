/*
 * Logs through a Logger2 tagged with a StringDecoder prefix plus the given tag, as info for
 * Log.INFO and as a warning for any other type.
 */
package app.network.okhttp.logging;

import android.util.Log;

import com.strings.codec.StringDecoder;

import app.log.Logger2;

public class PrefixedLogSink implements LogSink {
    @Override
    public void log(int type, String tag, String message) {
        Logger2.Tagged logger = Logger2.withTag(StringDecoder.decode(new byte[]{}, 0x5f) + tag);

        if (type == Log.INFO) {
            logger.info(message);
        } else {
            logger.warn(message);
        }
    }
}
