/*
 * Converts host contexts to and from the SDK's two wrapper kinds, DelegatedContext and the res
 * context handled by ContextUtils, and resolves the host Activity and Application. Wrapping and
 * unwrapping first check that the SDK is initialized and that SdkSwitchConfig enables wrapping;
 * otherwise the input passes through unchanged. Each wrap or unwrap result is checked against the
 * expected kind, and a mismatch is reported through ServiceProvider but still returned. One static
 * Application cache is shared by findApplication, getApplication2 and setApplication, so whichever
 * path fills it first decides what later calls see.
 */
package com.kwad.sdk.context;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.SdkStatusManager;
import com.kwad.sdk.core.lifecycle.ActivityMonitor;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.SdkSwitchConfig;
import com.kwad.sdk.utils.ReflectUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

public final class ContextHelper {

    /**
     * Reports a RuntimeException and returns false when the SDK is not initialized; most callers
     * then skip wrapping, but getApplication2 ignores the result and carries on.
     */
    private static boolean checkSdkReady() {
        if (!SdkStatusManager.getInstance().isInitialized()) {
            ServiceProvider.reportSdkCaughtException(new RuntimeException(Decryptor.decrypt2(new byte[]{}, 29)));
            return false;
        }
        return true;
    }

    /**
     * Static cache for the resolved Application, filled by findApplication or setApplication and
     * overwritten with the wrapped instance by getApplication2 when HostContextCompat is enabled;
     * no lock guards it.
     */
    private static Application cachedApplication;

    /**
     * Tries three sources in order: the context itself, the context after unwrapContext, then the
     * current activity from ActivityMonitor. When the SDK is not ready or wrapping is off,
     * unwrapContext returns its input unchanged, so a wrapped non-activity context falls straight
     * through to ActivityMonitor, whose result may be null.
     */
    @Nullable
    public static Activity getActivity(@Nullable Context ctx) {
        // case1：自身为activity
        if (ctx instanceof Activity) {
            return (Activity) ctx;
        }

        // case2：为包裹的代理context或resContext包裹的activity
        Context innerContext = unwrapContext(ctx);
        if (innerContext instanceof Activity) {
            return (Activity) innerContext;
        }

        // case 3：取当前activity
        return ActivityMonitor.getInstance().getCurrentActivity();
    }

    /**
     * 将宿主context包裹到代理context中
     */
    @NonNull
    public static Context wrapContextIfNeed(final Context baseContext) {
        // Both gates return the host context untouched, so callers must cope with a context that
        // was never wrapped.
        if (!checkSdkReady()) {
            return baseContext;
        }
        if (!ServiceProvider.get(SdkSwitchConfig.class).isWrapEnabled()) {
            return baseContext;
        }

        // An enabled HostContextCompat selects the delegated wrapper; otherwise ContextUtils
        // builds a res context. The result is verified against that same choice.
        return verifyWrappedContext(HostContextCompat.isEnabled()
                ? HostContextCompat.wrapContextIfNeed(baseContext) : ContextUtils.wrapContextIfNeed(baseContext));
    }

    /**
     * 验证包裹的 context
     */
    @NonNull
    private static Context verifyWrappedContext(Context context) {
        // A mismatch is only reported, with the context class name and the sandbox flag in the
        // message; the context is returned either way, so a wrong kind still reaches the caller.
        if (HostContextCompat.isEnabled()) {
            // 启用时应包裹为代理context，否则应为resContext
            if (!isSdkContextWrapper(context)) {
                boolean isSandBox = ServiceProvider.get(SdkSwitchConfig.class).isSandBox();
                ServiceProvider.reportSdkCaughtException(new RuntimeException(
                        new StringBuilder(StringDecoder.decode(new byte[]{}, 230))
                                .append(context.getClass().getName()).append(Decryptor.decrypt2(new byte[]{}, 12)).append(isSandBox).toString()));
            }
        } else {
            if (!ContextUtils.isResContext(context)) {
                boolean isSandBox = ServiceProvider.get(SdkSwitchConfig.class).isSandBox();
                ServiceProvider.reportSdkCaughtException(new RuntimeException(
                        new StringBuilder(Decryptor.decrypt2(new byte[]{}, 236))
                                .append(context.getClass().getName()).append(StringDecoder.decode(new byte[]{}, 200))
                                .append(isSandBox).toString()));
            }
        }
        return context;
    }

    /**
     * 是否为代理context
     */
    private static boolean isSdkContextWrapper(final Context context) {
        return context instanceof DelegatedContext;
    }

    /**
     * 取消包裹
     */
    @NonNull
    public static Context unwrapContext(final Context context) {
        // Uses the same gates as wrapContextIfNeed, so unwrapping is skipped in exactly the states
        // where wrapping was skipped.
        if (!checkSdkReady()) {
            return context;
        }
        if (!ServiceProvider.get(SdkSwitchConfig.class).isWrapEnabled()) {
            return context;
        }

        // 未被包裹的context直接返回
        if (isPlainContext(context)) {
            return context;
        }

        // A DelegatedContext is unwrapped by HostContextCompat; any other non-plain context is a
        // res context and goes through ContextUtils.
        if (isSdkContextWrapper(context)) {
            return verifyUnwrappedContext(HostContextCompat.unwrapContext(context));
        }

        return verifyUnwrappedContext(ContextUtils.unwrapContextIfNeed(context));
    }

    /**
     * Returns its input unchanged and only reports when one strip still left an SDK wrapper layer,
     * which unwrapToPlainContext can peel further.
     */
    private static Context verifyUnwrappedContext(Context context) {
        // 剥离后仍为resContext或代理context时上报
        if (ContextUtils.isResContext(context) || context instanceof DelegatedContext) {
            boolean isSandBox = ServiceProvider.get(SdkSwitchConfig.class).isSandBox();
            ServiceProvider.reportSdkCaughtException(new RuntimeException(
                    new StringBuilder(Decryptor.decrypt2(new byte[]{}, 68))
                            .append(context.getClass().getName()).append(StringDecoder.decode(new byte[]{}, 117))
                            .append(isSandBox).toString()));
        }
        return context;
    }

    /**
     * Wraps first so inflated views can resolve SDK resources. Only an inflater for a res context
     * has its two fields cleared; a delegated or unwrapped context gets the inflater exactly as
     * LayoutInflater.from returns it.
     */
    public static LayoutInflater getLayoutInflater(Context baseContext) {
        Context newContext = wrapContextIfNeed(baseContext);
        if (ContextUtils.isResContext(newContext)) {
            LayoutInflater inflater = LayoutInflater.from(newContext);
            resetInflaterFields(inflater);
            return inflater;
        }
        return LayoutInflater.from(newContext);
    }

    /**
     * Sets two inflater fields to null through ReflectUtils; both getLayoutInflater and
     * cloneLayoutInflater depend on this reset.
     */
    private static void resetInflaterFields(LayoutInflater inflater) {
        ReflectUtils.setField(inflater, Decryptor.decrypt2(new byte[]{}, 26), (Object) null);
        ReflectUtils.setField(inflater, Decryptor.decrypt2(new byte[]{}, 5), (Object) null);
    }

    /**
     * Strips one ContextWrapper layer from rawContext before taking its inflater, then clones that
     * inflater into themeContext so inflation uses that theme. Unlike getLayoutInflater, the clone
     * always has its fields cleared.
     */
    public static LayoutInflater cloneLayoutInflater(Context rawContext, Context themeContext) {
        Context unwrapContext = unwrapBaseContext(rawContext);
        LayoutInflater inflater = LayoutInflater.from(unwrapContext).cloneInContext(themeContext);
        resetInflaterFields(inflater);
        return inflater;
    }

    /**
     * Unwraps a single level only; a context that is not a ContextWrapper is returned as is.
     */
    private static Context unwrapBaseContext(final Context context) {
        return context instanceof ContextWrapper
                ? ((ContextWrapper) context).getBaseContext() : context;
    }

    /**
     * Proceeds even when the SDK is not initialized. With HostContextCompat enabled, the cache is
     * overwritten by the wrapped Application, so later findApplication calls return that wrapped
     * instance straight from the cache.
     */
    public static Application getApplication2() {
        checkSdkReady();

        Application app = findApplication();
        if (HostContextCompat.isEnabled()) {
            cachedApplication = (Application) HostContextCompat.wrapContextIfNeed(app);
        }
        return cachedApplication;
    }

    /**
     * Tries sources in order: the cache, the SDK context itself, its application context, the app
     * context behind an SDK wrapper, ActivityMonitor's application, a wrapper's base application
     * context, and finally reflective static calls. Each hit is stored in the shared cache.
     */
    private static Application findApplication() {

        if (cachedApplication != null) {
            return cachedApplication;
        }

        Context ctx = ServiceProvider.getContext();
        if (ctx instanceof Application) {
            cachedApplication = (Application) ctx;
            return cachedApplication;
        }

        Context ctxInner = ctx.getApplicationContext();
        if (ctxInner instanceof Application) {
            cachedApplication = ((Application) ctxInner);
            return cachedApplication;
        }

        Context ctxApp;
        // Reached only when getApplicationContext returned something other than an Application;
        // each wrapper kind exposes the host app context through its own helper.
        if (isSdkContextWrapper(ctxInner)) {
            // ctxInner为代理context
            ctxApp = HostContextCompat.getAppContext(ctxInner);
        } else if (ContextUtils.isResContext(ctxInner)) {
            // ctxInner是resContext
            ctxApp = ContextUtils.getAppContext(ctxInner);
        } else {
            ctxApp = ctx.getApplicationContext();
        }

        if (ctxApp instanceof Application) {
            cachedApplication = (Application) ctxApp;
        } else {
            // ActivityMonitor's application is preferred over digging into the base context of
            // ctxApp.
            Application application = ActivityMonitor.getInstance().getApplication();
            if (application != null) {
                cachedApplication = application;
            } else if (ctxApp instanceof ContextWrapper) {
                Context baseContext = ((ContextWrapper) ctxApp).getBaseContext();
                if (baseContext != null) {
                    baseContext = baseContext.getApplicationContext();
                }
                if (baseContext instanceof Application) {
                    cachedApplication = (Application) baseContext;
                }
            }
        }
        if (cachedApplication == null) {
            cachedApplication = findApplicationFallback();
        }
        // The cache is already typed Application, so only null fails here; toApplication then
        // reports the failure and keeps the cache null, letting the next call search again.
        cachedApplication = toApplication(cachedApplication);

        return cachedApplication;
    }

    /**
     * Makes one reflective static call and makes the second only when the first yields null; the
     * result can still be null.
     */
    private static Application findApplicationFallback() {
        Application application = (Application) ReflectUtils.invokeStatic(StringDecoder.decode(new byte[]{}, 75), Decryptor.decrypt2(new byte[]{}, 117));
        if (application != null) {
            return application;
        }
        return (Application) ReflectUtils.invokeStatic(StringDecoder.decode(new byte[]{}, 7), Decryptor.decrypt2(new byte[]{}, 86));
    }

    /**
     * Stores the sandbox flag in private SharedPreferences. apply writes asynchronously, and any
     * failure, including a null context, is only logged.
     */
    public static void saveSdkFlag(Context context, boolean isSandBox) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Decryptor.decrypt2(new byte[]{}, 68), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(Decryptor.decrypt2(new byte[]{}, 185), isSandBox).apply();
        } catch (Throwable throwable) {
            LogManager.printStackTrace(throwable);
        }
    }

    /**
     * Plain means neither SDK wrapper kind; any other ContextWrapper subclass still counts as
     * plain.
     */
    public static boolean isPlainContext(Context context) {
        return !isSdkContextWrapper(context) && !ContextUtils.isResContext(context);
    }

    /**
     * First write wins: once findApplication or an earlier call has filled the cache, this call
     * changes nothing.
     */
    public static void setApplication(final Application context) {
        if (cachedApplication == null) {
            cachedApplication = context;
        }
    }

    /**
     * Returns the context cast to Application; otherwise it reports the class name (or null), the
     * sandbox flag and the wrap switch, and returns null.
     */
    private static Application toApplication(Context context) {
        if (context instanceof Application) {
            return (Application) context;
        }
        boolean isSandBox = ServiceProvider.get(SdkSwitchConfig.class).isSandBox();
        ServiceProvider.reportSdkCaughtException(new RuntimeException(
                new StringBuilder(Decryptor.decrypt2(new byte[]{}, 0))
                        .append(context == null ? null : context.getClass().getName()).append(StringDecoder.decode(new byte[]{}, 255)).append(isSandBox)
                        .append(Decryptor.decrypt2(new byte[]{}, 183)).append(ServiceProvider.get(SdkSwitchConfig.class).isWrapEnabled()).toString()));
        return null;
    }

    /**
     * 获取无引用的原始delegateContext
     */
    public static Context unwrapToPlainContext(final Context context) {
        // Each round strips a res context to its delegated context, then a DelegatedContext to its
        // delegate, and stops at the first plain result. Counting the round before the loop, that
        // is at most six rounds. If the rounds run out, the context may still be wrapped; if a
        // strip throws, the throwable is reported. Either way the last context reached is
        // returned.
        Context current = context;
        try {
            if (ContextUtils.isResContext(current)) {
                current = ContextUtils.getDelegatedContext(current);
            }
            if (current instanceof DelegatedContext) {
                current = ((DelegatedContext) current).getDelegatedContext();
            }
            if (isPlainContext(current)) {
                return current;
            }
            // 最多再剥离5层
            for (int i = 0; i < 5; i++) {
                if (ContextUtils.isResContext(current)) {
                    current = ContextUtils.getDelegatedContext(current);
                }
                if (current instanceof DelegatedContext) {
                    current = ((DelegatedContext) current).getDelegatedContext();
                }
                if (isPlainContext(current)) {
                    return current;
                }
            }
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
        return current;
    }

    /**
     * The framework ContextThemeWrapper is read by reflection, and a missing value gives 0. The
     * AppCompat wrapper is a separate class and exposes its id directly. Any other context also
     * returns 0, so callers cannot tell an absent theme from an unknown one.
     */
    public static int getThemeResId(Context context) {
        if (context instanceof ContextThemeWrapper) {
            Object object =
                    ReflectUtils.getValue(context, StringDecoder.decode(new byte[]{}, 242), StringDecoder.decode(new byte[]{}, 125));
            return object != null ? (Integer) object : 0;
        } else if (context instanceof androidx.appcompat.view.ContextThemeWrapper) {
            return ((androidx.appcompat.view.ContextThemeWrapper) context).getThemeResId();
        }
        return 0;
    }

    /**
     * Inflates through getLayoutInflater, so the same wrapping gates and field reset apply.
     */
    public static View inflate(Context context, @LayoutRes int resId, @Nullable ViewGroup root) {
        return getLayoutInflater(context).inflate(resId, root);
    }

    public static View inflateView(Context context, @LayoutRes int resId,
                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return getLayoutInflater(context).inflate(resId, root, attachToRoot);
    }

    /**
     * Only forwards to ContextUtils.onDestroy; the cached Application is left untouched.
     */
    public static void onActivityDestroy(android.app.Activity activity) {
        ContextUtils.onDestroy(activity);
    }
}
