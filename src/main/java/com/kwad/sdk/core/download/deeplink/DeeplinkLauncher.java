/*
 * Launches a deeplink string as an activity and reports each stage to a Callback2. The Uri scheme
 * can pick intent flags through a registered SchemeFlagsService. If the package manager resolves
 * an activity, the intent starts directly; otherwise the callback's canFallback decides. The
 * result is 1 for started, 0 for not handled and -1 for a thrown error.
 */
package com.kwad.sdk.core.download.deeplink;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.SchemeFlagsService;
import com.strings.codec.StringDecoder;

import java.util.List;

import app.crypto2.Decryptor;

public final class DeeplinkLauncher
{
    /**
     * 启动 deeplink, 如果 deeplink 无法处理, 返回 0, 启动成功(有处理的activity启动), 返回 1, 出错返回 -1
     *
     * @param context  context
     * @param deeplink deeplink
     * @return 启动结果(不代表打开了)
     */
    public static int openDeeplink(Context context, String deeplink) {
        // EmptyCallback answers false from canFallback, so a deeplink with no resolving activity
        // is not started and this returns 0.
        return openDeeplinkWithCallback(context, deeplink, new EmptyCallback());
    }

    public static int openDeeplinkWithCallback(Context context, String deeplink, @NonNull Callback2 callback) {
        // These early returns happen before onPreStart, so the callback sees nothing for an empty
        // deeplink or null context.
        if (TextUtils.isEmpty(deeplink) || context == null) {
            return 0;
        }

        try {
            callback.onPreStart();
            LogManager.debug(StringDecoder.decode(new byte[]{},28), new StringBuilder(Decryptor.decrypt2(new byte[]{},119)).append(deeplink).toString());
            Uri uri = Uri.parse(deeplink);

            // -1 marks "no flags chosen" and stays so when no SchemeFlagsService is registered; a
            // service answer of 0 is treated the same way.
            int intentFlags = -1;
            SchemeFlagsService scheme = ServiceProvider.get(SchemeFlagsService.class);
            if (scheme != null) {
                intentFlags = scheme.getIntentFlags(uri.getScheme());
            }
            Intent intent = new Intent();

            intent.setAction(Decryptor.decrypt2(new byte[]{},19));
            intent.setData(uri);
            LogManager.debug(StringDecoder.decode(new byte[]{},96), new StringBuilder(Decryptor.decrypt2(new byte[]{},254)).append(intentFlags).toString());
            // setFlags replaces all flags, so positive service flags are used instead of
            // FLAG_ACTIVITY_NEW_TASK, not added to it; for example, -1 or 0 gives
            // FLAG_ACTIVITY_NEW_TASK alone.
            if (intentFlags > 0) {
                intent.setFlags(intentFlags);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // A null or empty list goes to the fallback branch.
            List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list != null && list.size() > 0) {
                callback.onStart();
                // A throw from startActivity goes to the catch, so onSuccess and the return of 1
                // only follow a start call that returned normally.
                context.startActivity(intent);
                callback.onSuccess();
                return 1;
            } else {
                callback.onPreCheck();

                // 没有可处理的 activity 时, 由回调决定是否仍然启动
                boolean canFallback = callback.canFallback();
                // With no resolved activity, startActivity here may throw, which turns the result
                // into -1 through onError.
                if (canFallback) {
                    callback.onStart();
                    context.startActivity(intent);
                    callback.onSuccess();
                    return 1;
                }
            }
        } catch (Throwable throwable) {
            // Throws from the callback hooks also land here, so a failing onPreStart or onStart
            // gives -1 without starting anything.
            callback.onError(throwable);
            return -1;
        }
        // Reached only when no activity resolved and canFallback returned false.
        return 0;
    }


    /**
     * Hooks run as onPreStart, then onStart and onSuccess, or onPreCheck and canFallback first;
     * onError replaces the rest on any throw.
     */
    public interface Callback2 {

        void onPreStart();

        void onPreCheck();

        boolean canFallback();

        void onStart();

        void onSuccess();

        void onError(Throwable e);
    }

    /**
     * The pre-start hooks and canFallback are final, so subclasses can only override onStart,
     * onSuccess and onError.
     */
    public static class EmptyCallback implements Callback2 {
        @Override
        public final void onPreStart() {
        }

        @Override
        public final void onPreCheck() {
        }

        @Override
        public final boolean canFallback() {
            return false;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(Throwable e) {
        }
    }

}
