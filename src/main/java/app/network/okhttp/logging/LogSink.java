/*
 * Receives finished log lines; DEFAULT forwards the message and level to the LogDispatcher
 * singleton and drops the tag.
 */
package app.network.okhttp.logging;

import tools.logging.core.LogDispatcher;

public interface LogSink {
    LogSink DEFAULT = new LogSink() {
        @Override
        public void log(int level, String tag, String message) {
            LogDispatcher.getInstance().dispatch(message, level, null);
        }
    };

    void log(int level, String tag, String message);
}
