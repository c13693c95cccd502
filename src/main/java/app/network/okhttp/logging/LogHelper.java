/*
 * Writes a message to the java.util.logging logger named by the tag, at INFO for Log.INFO and at
 * WARNING for any other type.
 */
package app.network.okhttp.logging;

import android.util.Log;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LogHelper {
    public LogHelper() {
        throw new UnsupportedOperationException();
    }

    public static void log(int type, String tag, String message) {
        Logger logger = Logger.getLogger(tag);
        if (type == Log.INFO) {
            logger.log(Level.INFO, message);
        } else {
            logger.log(Level.WARNING, message);
        }
    }
}
