/*
 * Fans log calls out to a list of Logger2 sinks. Each public method builds the final message,
 * usually appending the caller's file and line when stack traces are enabled. It then wraps the
 * per-sink call in a LogAction and passes it to dispatch, which runs it on every registered
 * logger. Nothing is printed until init sets the enabled flag, resets the list to the default
 * logger and runs the built-in registrar. Before that the list is empty and calls have no effect.
 */
package com.kwad.sdk.core.log;

import com.ksad.annotation.invoker.ForInvoker;
import com.kwad.sdk.core.log.api.Logger2;
import com.strings.decoder.StringDecoder;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import vendor.runtime.platform.common.log.output.LogPrinter;
import app.crypto2.Decryptor;

public final class LogManager {
    /**
     * Read directly by DefaultLogger to gate its output, and set by init.
     */
    public static boolean enabled = true;
    /**
     * Fixed when the class loads, so later changes to LogConfig.isDebug do not switch caller
     * locations on or off.
     */
    private static boolean stackTraceEnabled = com.kwad.sdk.core.log.LogConfig.isDebug;
    private static final Logger2 defaultLogger = new DefaultLogger();
    /**
     * Copy-on-write, so dispatch iterates a snapshot and loggers added or cleared mid-dispatch do
     * not disturb it.
     */
    private static final List<Logger2> loggers = new CopyOnWriteArrayList<>();

    public interface LogAction {
        void apply(Logger2 logger);
    }

    private static void debugRaw(final String logTag, final String message) {
        dispatch(new LogAction() {
            @Override
            public final void apply(Logger2 logger) {
                logger.d(logTag, message);
            }
        });
    }

    // Long messages are logged in chunks of at most 4000 characters.
    private static void debugChunked(String logTag, String message) {
        // A null message, or one of 4000 characters or fewer, goes out in a single call.
        if (message == null || message.length() <= 4000) {
            debugRaw(logTag, message);
            return;
        }
        debugRaw(logTag, message.substring(0, 4000));
        // Recurses on the remainder: 9500 characters go out as 4000, 4000 and 1500, and the
        // location suffix appended by d lands only in the last chunk.
        debugChunked(logTag, message.substring(4000));
    }

    @ForInvoker(methodId = "registerLogger")
    private static void registerBuiltinLoggers() {
        // Runs the commercial LoggerRegistrar; init calls this after adding the default logger, so
        // anything registered here comes after it in the list.
        com.kwad.sdk.commercial.logging.LoggerRegistrar.register();
    }

    public static void verboseWithTrace(final String logTag, String message) {
        // The message is built once, before dispatch, so the stack walk in callerLocation sees
        // this method's frames rather than the sinks'.
        final String fullMessage = appendLocation(message);
        dispatch(new LogAction() {
            @Override
            public final void apply(Logger2 logger) {
                // Uses the three-argument v, which DefaultLogger prints even when logging is
                // disabled.
                logger.v(tag(logTag), fullMessage, true);
            }
        });
    }

    public static void addLogger(Logger2 logger) {
        List<Logger2> list = loggers;
        // Duplicates by equals are skipped, but the check and the add are two separate list
        // operations.
        if (!list.contains(logger)) {
            list.add(logger);
        }
    }

    private static void dispatch(LogAction logAction) {
        Iterator<Logger2> it = loggers.iterator();
        while (it.hasNext()) {
            Logger2 next = it.next();
            // Null entries are skipped, and an Exception from one logger is swallowed so the
            // remaining loggers still receive the message.
            if (next != null) {
                try {
                    logAction.apply(next);
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static void d(String logTag, String message) {
        // Only d splits long messages, and it prefixes the tag once up front, whereas the other
        // methods call tag inside each LogAction.
        String prefixedTag = prefixTag(logTag);
        debugChunked(prefixedTag, appendLocation(message));
    }

    public static void debug(String logTag, String message) {
        // Through these aliases, frame 3 in callerLocation is the alias itself: debug → d →
        // appendLocation → callerLocation puts debug at index 3.
        d(logTag, message);
    }

    public static void info(String logTag, String message) {
        i(logTag, message);
    }

    public static void warn(String logTag, String message) {
        w(logTag, message);
    }

    public static void error(String logTag, String message) {
        e(logTag, message);
    }

    public static void error(String logTag, String message, Throwable throwable) {
        e(logTag, message, throwable);
    }

    public static void e(final String logTag, String message) {
        final String fullMessage = appendLocation(message);
        dispatch(new LogAction() {
            @Override
            public final void apply(Logger2 logger) {
                logger.e(tag(logTag), fullMessage);
            }
        });
    }

    public static void e(final String logTag, String message, Throwable throwable) {
        // The throwable's stack trace goes on a new line after the message and before the caller
        // location.
        final String fullMessage = appendLocation(message + "\n" + LogPrinter.getStackTraceString(throwable));
        dispatch(new LogAction() {
            @Override
            public final void apply(Logger2 logger) {
                logger.e(tag(logTag), fullMessage);
            }
        });
    }

    public static void i(final String logTag, String message) {
        final String fullMessage = appendLocation(message);
        dispatch(new LogAction() {
            @Override
            public final void apply(Logger2 logger) {
                logger.i(tag(logTag), fullMessage);
            }
        });
    }

    public static void init(boolean enable) {
        enabled = enable;
        // Clearing first means repeated init calls do not pile up default loggers, but it also
        // drops any logger added through addLogger.
        loggers.clear();
        loggers.add(defaultLogger);
        registerBuiltinLoggers();
    }

    public static void printStackTrace(final Throwable throwable) {
        if (throwable != null) {
            dispatch(new LogAction() {
                @Override
                public final void apply(Logger2 logger) {
                    logger.printStackTraceOnly(throwable);
                }
            });
        }
        // In debug builds the throwable is rethrown wrapped in RuntimeException after dispatch,
        // even when it is null; release builds only log it.
        if (com.kwad.sdk.core.log.LogConfig.isDebug) {
            throw new RuntimeException(throwable);
        }
    }

    public static void printStackTraceOnly(final Throwable throwable) {
        if (throwable != null) {
            dispatch(new LogAction() {
                @Override
                public final void apply(Logger2 logger) {
                    logger.printStackTraceOnly(throwable);
                }
            });
        }
    }

    public static void v(final String logTag, String message) {
        final String fullMessage = appendLocation(message);
        dispatch(new LogAction() {
            @Override
            public final void apply(Logger2 logger) {
                logger.v(tag(logTag), fullMessage);
            }
        });
    }

    public static void w(final String logTag, String message) {
        final String fullMessage = appendLocation(message);
        dispatch(new LogAction() {
            @Override
            public final void apply(Logger2 logger) {
                logger.w(tag(logTag), fullMessage);
            }
        });
    }

    public static void w(final String logTag, Throwable throwable) {
        final String fullMessage = appendLocation(LogPrinter.getStackTraceString(throwable));
        dispatch(new LogAction() {
            @Override
            public final void apply(Logger2 logger) {
                // Passes the debug flag as force, so DefaultLogger prints this warning only in
                // debug builds.
                logger.w(tag(logTag), fullMessage, LogConfig.isDebug.booleanValue());
            }
        });
    }

    public static String tag(String logTag) {
        return prefixTag(logTag);
    }

    private static String prefixTag(String logTag) {
        // Every tag gets the same fixed prefix.
        return new StringBuilder(StringDecoder.decode(new byte[]{}, 135)).append(logTag).toString();
    }

    private static String appendLocation(String message) {
        return message + StringDecoder.decode(new byte[]{}, 141) + callerLocation();
    }

    // Frame 3 is the caller of the public logging method.
    private static String callerLocation() {
        String empty = "";
        if (!stackTraceEnabled) {
            return empty;
        }
        int line = -1;
        // Index 0 is callerLocation, 1 appendLocation, 2 the logging method and 3 whatever called
        // it.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        String fileName = StringDecoder.decode(new byte[]{}, 68);
        // With three frames or fewer, the default file name and line -1 are used.
        if (stackTrace.length > 3) {
            fileName = stackTrace[3].getFileName();
            line = stackTrace[3].getLineNumber();
        }
        // The result is a fixed prefix followed by file:line and a closing parenthesis.
        return new StringBuilder(Decryptor.decrypt(new byte[]{}, 10)).append(fileName).append(':').append(line).append(')').toString();
    }
}
