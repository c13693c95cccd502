/*
 * Forwards log calls to LogPrinter, gated by the shared LogManager.enabled flag. Debug, verbose
 * and bare stack-trace output also require LogConfig.isDebug, while the two force overloads follow
 * their own rules.
 */
package com.kwad.sdk.core.log;

import com.kwad.sdk.core.log.api.Logger2;

import vendor.runtime.platform.common.log.output.LogPrinter;

public final class DefaultLogger implements Logger2 {
    @Override // com.kwad.sdk.core.log.api.Logger2
    public final void d(String logTag, String message) {
        // Debug output needs both the global switch and a debug build.
        if (LogManager.enabled && LogConfig.isDebug) {
            LogPrinter.debug(logTag, message);
        }
    }

    @Override // com.kwad.sdk.core.log.api.Logger2
    public final void e(String logTag, String message) {
        // Errors, info and warnings need only the global switch.
        if (LogManager.enabled) {
            LogPrinter.error(logTag, message);
        }
    }

    @Override // com.kwad.sdk.core.log.api.Logger2
    public final void i(String logTag, String message) {
        if (LogManager.enabled) {
            LogPrinter.info(logTag, message);
        }
    }

    @Override // com.kwad.sdk.core.log.api.Logger2
    public final void printStackTraceOnly(Throwable throwable) {
        // A null throwable is skipped rather than dereferenced.
        if (LogManager.enabled && LogConfig.isDebug && throwable != null) {
            throwable.printStackTrace();
        }
    }

    @Override // com.kwad.sdk.core.log.api.Logger2
    public final void v(String logTag, String message) {
        if (LogManager.enabled && LogConfig.isDebug) {
            LogPrinter.verbose(logTag, message);
        }
    }

    @Override // com.kwad.sdk.core.log.api.Logger2
    public final void w(String logTag, String message) {
        if (LogManager.enabled) {
            LogPrinter.warn(logTag, message);
        }
    }

    @Override // com.kwad.sdk.core.log.api.Logger2
    public final void v(String logTag, String message, boolean force) {
        // This overload prints regardless of the global switch, the debug flag or the force
        // argument; LogManager.verboseWithTrace reaches it.
        LogPrinter.verbose(logTag, message);
    }

    @Override // com.kwad.sdk.core.log.api.Logger2
    public final void w(String logTag, String message, boolean force) {
        // Here only force decides, and LogManager.enabled is not consulted; LogManager.w with a
        // throwable passes LogConfig.isDebug as force.
        if (force) {
            LogPrinter.warn(logTag, message);
        }
    }
}
