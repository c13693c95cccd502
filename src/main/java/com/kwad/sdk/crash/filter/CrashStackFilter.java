/*
 * Decides whether a thread name, a crash stack or a plain string counts as a match for crash
 * filtering. shouldIgnoreName runs a name through prefix and marker checks, a plugin thread-name
 * lookup and a fixed set of names. isFilteredThrowable collects stack arrays from a throwable and
 * at most four of its causes, then matches frame class names against target keywords from
 * CrashConfig. A match is cancelled when any exclude keyword also appears. isInIgnoredList applies
 * the same include and exclude rule to a single string.
 */
package com.kwad.sdk.crash.filter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.PluginManager2;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.crash.CrashConfig;
import com.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.crypto2.Decryptor;

public final class CrashStackFilter {

    /**
     * 需忽略的名称
     */
    private static Set<String> sIgnoredName = new HashSet<>();

    static {
        sIgnoredName.add(Decryptor.decrypt2(new byte[]{}, 215));
        sIgnoredName.add(Decryptor.decrypt2(new byte[]{}, 224));
        sIgnoredName.add(StringDecoder.decode(new byte[]{}, 149));
        sIgnoredName.add(Decryptor.decrypt2(new byte[]{}, 233));
        sIgnoredName.add(Decryptor.decrypt2(new byte[]{}, 90));
        sIgnoredName.add(Decryptor.decrypt2(new byte[]{}, 130));
        sIgnoredName.add(StringDecoder.decode(new byte[]{}, 11));
        sIgnoredName.add(StringDecoder.decode(new byte[]{}, 81));
    }

    /**
     * Returns true at the first check that passes, in this order: prefix or marker, plugin
     * thread-name lookup, then the fixed set.
     */
    public static boolean shouldIgnoreName(final String str) {
        if (isSkippedPrefix(str)) {
            return true;
        }
        if (PluginManager2.hasThreadName(str)) {
            return true;
        }
        if (sIgnoredName != null && sIgnoredName.contains(str)) {
            LogManager.debug(StringDecoder.decode(new byte[]{}, 174),
                    Decryptor.decrypt2(new byte[]{}, 95) + str);
            return true;
        }
        return false;
    }

    /**
     * Null or empty input returns false before any substring call, which would otherwise throw on
     * null.
     */
    private static boolean isSkippedPrefix(final String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // The marker is tested first, so its debug log is written even when one of the prefixes
        // would also match.
        return containsSkipMarker(str)
                || str.startsWith(Decryptor.decrypt2(new byte[]{}, 4))
                || str.startsWith(StringDecoder.decode(new byte[]{}, 234));
    }

    private static boolean containsSkipMarker(final String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (str.contains(StringDecoder.decode(new byte[]{}, 47))) {
            LogManager.debug(StringDecoder.decode(new byte[]{}, 22),
                    Decryptor.decrypt2(new byte[]{}, 138) + str);
            return true;
        }
        return false;
    }

    /**
     * 沿异常链（最多5层）检查堆栈是否命中过滤规则
     *
     * @param throwable 异常信息
     * @return 是否命中过滤规则
     */
    public static boolean isFilteredThrowable(@NonNull final Throwable throwable) {
        // The capacity equals the loop bound, so the list never grows.
        List<StackTraceElement[]> stackTraceList
                = new ArrayList<>(5);
        Throwable cause = throwable;
        // The bound also ends the walk on cyclic cause chains. For example, A caused by B caused
        // by C gives three arrays and stops when C has no cause; a chain of seven stops after
        // five.
        for (int causeCount = 0; causeCount < 5; causeCount++) {
            StackTraceElement[] element = cause.getStackTrace();
            stackTraceList.add(element);
            cause = cause.getCause();
            if (cause == null) {
                break;
            }
        }
        return hasFilteredTrace(stackTraceList);
    }

    /**
     * 判断堆栈中是否有需要过滤的
     */
    private static boolean hasFilteredTrace(@NonNull final List<StackTraceElement[]> stackTraceElementList) {
        // A match in any single array makes the whole throwable match.
        for (StackTraceElement[] elements : stackTraceElementList) {
            if (isFilteredStack(elements)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matching is by substring, not equality: the keyword "abc" matches the class "x.abc.Y".
     * Frames with an empty class name are skipped.
     */
    private static boolean containsClassName(@NonNull final StackTraceElement[] stackTraces,
                                             final String className) {
        for (StackTraceElement traceElement : stackTraces) {
            final String stackTraceClassName = traceElement.getClassName();
            if (TextUtils.isEmpty(stackTraceClassName)) {
                continue;
            }
            if (stackTraceClassName.contains(className)) {
                LogManager.debug(StringDecoder.decode(new byte[]{}, 19),
                        Decryptor.decrypt2(new byte[]{}, 2) + stackTraceClassName
                        + StringDecoder.decode(new byte[]{}, 51) + className);
                return true;
            }
        }
        return false;
    }

    /**
     * Same substring rule as containsClassName, applied to exclude keywords and logged under its
     * own tag.
     */
    private static boolean hasIgnoredClassName(final StackTraceElement[] stackTraces,
                                               final String className) {
        for (StackTraceElement traceElement : stackTraces) {
            final String stackTraceClassName = traceElement.getClassName();
            if (TextUtils.isEmpty(stackTraceClassName)) {
                continue;
            }
            if (stackTraceClassName.contains(className)) {
                LogManager.debug(Decryptor.decrypt2(new byte[]{}, 253),
                        StringDecoder.decode(new byte[]{}, 86) + stackTraceClassName
                        + StringDecoder.decode(new byte[]{}, 22) + className);
                return true;
            }
        }
        return false;
    }

    private static boolean isFilteredStack(final StackTraceElement[] stackTraceElements) {
        // A null or frameless array never matches, so a throwable without frames is never
        // filtered.
        if (stackTraceElements == null || stackTraceElements.length == 0) {
            return false;
        }
        final String[] stringList = CrashConfig.getInstance().getTargetKeywords();
        // With no target keywords configured, every non-empty stack matches, and exclude keywords
        // are not consulted.
        if (stringList == null || stringList.length == 0) {
            return true;
        }

        // The search stops at the first target keyword found in any frame. Exclude keywords are
        // checked only after a hit, and any frame holding one cancels it. With target "abc" and
        // exclude "abc.test", a stack with only "abc.Foo" gives true; add a frame "abc.test.Bar"
        // and it gives false.
        boolean result = false;
        for (String str : stringList) {
            result = containsClassName(stackTraceElements, str);
            if (result) {
                break;
            }
        }
        if (result) {
            final String[] ignoreList = CrashConfig.getInstance().getExcludeKeywords();
            for (String ignoreItem : ignoreList) {
                if (hasIgnoredClassName(stackTraceElements, ignoreItem)) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Same rule on one string: empty input gives false, and no target keywords gives true. With
     * target "abc" and exclude "abc.test", "abc.Foo" gives true and "abc.test.Bar" gives false.
     */
    public static boolean isInIgnoredList(final String params) {
        if (TextUtils.isEmpty(params)) {
            return false;
        }

        final String[] stringList = CrashConfig.getInstance().getTargetKeywords();
        if (stringList == null || stringList.length == 0) {
            return true;
        }

        boolean result = false;
        for (String str : stringList) {
            result = params.contains(str);
            if (result) {
                break;
            }
        }
        if (result) {
            final String[] ignoreList = CrashConfig.getInstance().getExcludeKeywords();
            for (String ignoreItem : ignoreList) {
                if (params.contains(ignoreItem)) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }
}
