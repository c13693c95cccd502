/*
 * Builds and posts the download and install notifications for download tasks, each shown through a
 * custom RemoteViews layout. The public show methods turn a DownloadTask or cached DownloadParams
 * into a NotificationState, fill a progress or install builder from it, and wrap the built view in
 * a notification. Rather than posting at once, every notification is sent as a message to a shared
 * main-thread handler keyed by task id, which throttles refreshes, drops notifications for
 * vanished tasks and does the actual posting. A receiver registered before the first post handles
 * broadcasts that cancel a task or mark its notification as swiped away, which stops further
 * progress refreshes.
 */
package com.kwad.sdk.core.download.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.DownloadTaskManager;
import com.kwad.sdk.JsonConverter;
import com.kwad.sdk.api.push.KsNotificationCompat;
import com.kwad.sdk.core.DownloadParamsCache;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ExceptionCollector;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.components.ImageCacheService;
import com.kwad.sdk.service.components.IntentFlagService;
import com.kwad.sdk.utils.PendingIntentUtils;
import com.kwad.sdk.utils.ProgressUtils;
import com.kwad.sdk.utils.ResourceUtils;
import com.strings.decoder.StringDecoder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.crypto2.Decryptor;

/**
 * 下载通知栏
 */
public final class DownloadNotificationManager implements JsonConverter {
    /**
     * Minimum gap in milliseconds between two posts of the same notification id;
     * NotificationHandler delays any non-urgent refresh that arrives sooner.
     */
    private static final long UPDATE_SPACE = 110;
    /**
     * One handler shared by all instances, so throttling and pending-message replacement work per
     * notification id across the whole process.
     */
    private static final Handler notificationHandler = new NotificationHandler();
    /**
     * Keyed by drawable name or by absolute file path; weak references let the bitmaps be
     * collected, and the loaders decode again when an entry was cleared or recycled.
     */
    private static HashMap<String, WeakReference<Bitmap>> bitmapCache = new HashMap<>();
    /**
     * Registered lazily by the first post and kept for the life of the process; non-null means
     * registration already happened.
     */
    private static NotificationActionReceiver actionReceiver;

    // 是否加载过设置
    private boolean settingsLoaded = false;
    /**
     * Read once from IntentFlagService on the first status, complete or progress call of this
     * instance, then passed to ProgressUtils.calculateProgress for every later state.
     */
    private boolean showProgressText = false;
    private int progressStyle = 0;

    /**
     * Returns the cached bitmap for a drawable name, decoding it from the resources again and
     * re-caching it when the weak reference was cleared or the bitmap was recycled.
     */
    private static Bitmap loadResourceBitmap(Context context, String drawableName) {
        WeakReference<Bitmap> weakIcon = bitmapCache.get(drawableName);
        Bitmap icon = weakIcon != null ? weakIcon.get() : null;
        if (icon == null || icon.isRecycled()) {
            Resources res = ResourceUtils.getResources(context);
            int resId = ResourceUtils.getDrawableId(context, drawableName);
            icon = BitmapFactory.decodeResource(res, resId);
            bitmapCache.put(drawableName, new WeakReference<>(icon));
        }
        return icon;
    }

    /**
     * Same cache lookup as loadResourceBitmap, keyed by the file's absolute path and decoding from
     * disk.
     */
    private static Bitmap loadFileBitmap(File file) {
        String key = file.getAbsolutePath();
        WeakReference<Bitmap> weakIcon = bitmapCache.get(key);
        Bitmap icon = weakIcon != null ? weakIcon.get() : null;
        if (icon == null || icon.isRecycled()) {
            /**
             * on error, wiill return null
             */
            icon = BitmapFactory.decodeFile(key);
            // A failed decode stores a null bitmap, which the null check above treats as a miss,
            // so the next call tries to decode again.
            bitmapCache.put(key, new WeakReference<>(icon));
        }
        return icon;
    }

    /**
     * Registers the action receiver for two actions on the process context; the null check makes
     * every call after the first a no-op.
     */
    private static void registerActionReceiver() {
        if (actionReceiver != null) {
            return;
        }
        actionReceiver = new NotificationActionReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction(
                StringDecoder.decode(new byte[]{}, 112));
        filter.addAction(StringDecoder.decode(new byte[]{}, 178));

        // From API 33 the receiver is registered as not exported, so only broadcasts from this app
        // reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ServiceProvider.getContext().registerReceiver(actionReceiver, filter,
                    Context.RECEIVER_NOT_EXPORTED);
        } else {
            ServiceProvider.getContext().registerReceiver(actionReceiver, filter);
        }
    }

    /**
     * Final step of every post, run on the main thread by NotificationHandler: makes sure the
     * receiver exists, (re)creates the quiet channel and posts under the task id.
     */
    private static void postNotification(int notificationId, Notification notification) {
        registerActionReceiver();
        NotificationManager notificationManager = (NotificationManager) ServiceProvider.getContext()
                .getSystemService(Decryptor.decrypt2(new byte[]{}, 229));
        // Any exception from channel creation or notify is logged and swallowed, so a failed post
        // only loses that one update.
        try {
            // On API 26+ a channel must exist before notify; it is set up without lights,
            // vibration, sound or badge so frequent progress updates stay silent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(Decryptor.decrypt2(new byte[]{}, 181),
                        Decryptor.decrypt2(new byte[]{}, 88), NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setSound(null, null);
                channel.setShowBadge(false);
                notificationManager.createNotificationChannel(channel);
            }

            notificationManager.notify(notificationId, notification);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Converts bytes to decimal megabytes (divided by 1000 twice, not 1024) and formats them with
     * the format string; 2,500,000 bytes becomes 2.5f before formatting.
     */
    @SuppressLint("DefaultLocale")
    private static String formatSizeMb(long sizeBytes) {
        float sizeMb = sizeBytes / 1000.f / 1000.f;
        return String.format(Decryptor.decrypt2(new byte[]{}, 212), sizeMb);
    }

    /**
     * Public entry to the megabyte formatting, also used by NotificationState for both size texts.
     */
    public static String formatSize(long sizeBytes) {
        return formatSizeMb(sizeBytes);
    }

    /**
     * Lets the static NotificationHandler post through the private postNotification.
     */
    public static void postNotificationStatic(int notificationId, Notification notification) {
        postNotification(notificationId, notification);
    }

    /**
     * Returns null only for a null task; otherwise reuses the DownloadParams stored as the task
     * tag, or a fresh one, and overwrites its size, task id and file path from the task.
     */
    private static DownloadParams toDownloadParams(DownloadTask task) {
        if (task == null) {
            return null;
        }

        DownloadParams downloadParams;
        Object downloadParamsObject = task.getTag();
        // The tag object itself is changed, so the size, id and path written below are also
        // visible to every other holder of that DownloadParams.
        if (downloadParamsObject instanceof DownloadParams) {
            downloadParams = (DownloadParams) downloadParamsObject;
        } else {
            downloadParams = new DownloadParams();
        }
        downloadParams.mAppSize = task.getSmallFileTotalBytes();
        downloadParams.mTaskId = task.getId();
        downloadParams.filePath = task.getTargetFilePath();

        return downloadParams;
    }

    /**
     * Shows the notification for an installed app from the params cached under the given key; the
     * launch intent opens the package named in those params.
     */
    @Override
    public final void showInstalledNotification(String downloadUrl) {
        Context context = ServiceProvider.getContext();
        DownloadParams downloadParams = DownloadParamsCache.getInstance().getDownloadParams(downloadUrl);
        // The cache entry is removed before the context and null checks, so it is consumed even
        // when nothing is shown.
        DownloadParamsCache.getInstance().removeDownloadParams(downloadUrl);
        if (context == null || downloadParams == null) {
            return;
        }
        // Also drops the entry stored under the APK file path, since showCompleteNotification
        // caches the same params under both keys.
        DownloadParamsCache.getInstance().removeDownloadParams(downloadParams.filePath);

        NotificationState state = NotificationState.createFromParams(downloadParams,
                StringDecoder.decode(new byte[]{}, 92),
                StringDecoder.decode(new byte[]{}, 93));
        InstallNotificationBuilder builder = InstallNotificationBuilder.create(context);
        if (builder == null) {
            return;
        }
        fillInstallBuilder(context, builder, state);

        PendingIntent pendingIntent = PendingIntentUtils.getLaunchIntent(context, downloadParams.mPkgname,
                downloadParams.mTaskId);

        // arg1 of 1 posts without the throttle delay; arg2 of 2 makes the handler post even when
        // the task no longer exists in DownloadTaskManager.
        int actionUpdatePolicy = 1;
        int finishUpdate = 2;
        buildAndPostNotification(context, builder.build(), false, false,
                pendingIntent, downloadParams.mTaskId, actionUpdatePolicy, finishUpdate);
    }

    /**
     * Removes the posted notification whose id equals the task id; pending handler messages for
     * that id are not removed here.
     */
    @Override
    public final void cancelNotification(int taskId) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Decryptor.decrypt2(new byte[]{}, 136));

        // Throws if the service lookup returns null, since the result is used without a check.
        notificationManager.cancel(taskId);
    }

    /**
     * Shows the install prompt for a downloaded APK, using the params cached under the file's
     * absolute path by showCompleteNotification; nothing is shown if no entry exists.
     */
    @Override
    public final void showInstallNotification(File file) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }

        DownloadParams downloadParams = DownloadParamsCache.getInstance().getDownloadParams(file.getAbsolutePath());
        // The path entry is consumed here, so a second call for the same file shows nothing.
        DownloadParamsCache.getInstance().removeDownloadParams(file.getAbsolutePath());
        if (downloadParams == null) {
            return;
        }
        AdTemplate adTemplate = DownloadParamsCache.getInstance().getAdTemplate(downloadParams.mDownloadid);
        // Records on the ad template where the install was started from, when a template is cached
        // for the download id.
        if (adTemplate != null) {
            adTemplate.installFrom = StringDecoder.decode(new byte[]{}, 158);
        }

        NotificationState state = NotificationState.createFromParams(downloadParams,
                StringDecoder.decode(new byte[]{}, 177),
                StringDecoder.decode(new byte[]{}, 178));
        InstallNotificationBuilder builder = InstallNotificationBuilder.create(context);
        if (builder == null) {
            return;
        }
        fillInstallBuilder(context, builder, state);

        // Tapping the notification starts installation of the given file; requestInstallPermission
        // from the params is passed through.
        PendingIntent pendingIntent = PendingIntentUtils.getInstallIntent(context, file,
                downloadParams.mTaskId,
                downloadParams.requestInstallPermission);

        int actionUpdatePolicy = 1;
        int finishUpdate = 2;
        buildAndPostNotification(context, builder.build(), false, false,
                pendingIntent, downloadParams.mTaskId, actionUpdatePolicy, finishUpdate);
    }

    /**
     * Starts a background download of the app icon into the image cache if it is not cached yet,
     * so later notifications can pick it up as a file.
     */
    @Override
    public final void loadAppIcon(DownloadTask task) {
        Object obj = task.getTag();
        if (obj instanceof DownloadParams) {
            String adIcon = ((DownloadParams) obj).mAppIcon;

            if (!TextUtils.isEmpty(adIcon)) {
                File cachedIconFile = ServiceProvider.get(ImageCacheService.class).getCachedFile(adIcon);
                // A missing cache entry and a cached file deleted from disk are both treated as
                // not cached.
                if (cachedIconFile == null || !cachedIconFile.exists()) {
                    ServiceProvider.get(ImageCacheService.class).download(true, adIcon, "", "");
                }
            }
        }
    }

    /**
     * Posts the progress-style notification with a status text chosen by whether size data exists;
     * skipped once the user has swiped the notification away.
     */
    @Override
    public final void showStatusNotification(DownloadTask task) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }

        // Set by the receiver when the delete intent fires, so no progress view is shown again for
        // this task.
        if (task.isNotificationRemoved()) {
            return;
        }

        // The status text depends on having both a positive downloaded size and a positive total;
        // if either is zero or negative the other text is used.
        boolean hasSize = task.getSmallFileSoFarBytes() > 0 && task.getSmallFileTotalBytes() > 0;
        String statusText = hasSize ? Decryptor.decrypt2(new byte[]{}, 164) : StringDecoder.decode(new byte[]{}, 30);

        // Same lazy one-time settings load as in the other show methods; whichever runs first
        // fills both fields.
        if (!settingsLoaded) {
            settingsLoaded = true;
            showProgressText = ServiceProvider.get(IntentFlagService.class).isProgressTextEnabled();
            progressStyle = ServiceProvider.get(IntentFlagService.class).getProgressStyle();
        }

        LogManager.debug(StringDecoder.decode(new byte[]{},
                121), Decryptor.decrypt2(new byte[]{}, 112));
        NotificationState state = NotificationState.createFromTask(task, statusText, null,
                showProgressText, progressStyle);
        ProgressNotificationBuilder builder = ProgressNotificationBuilder.create(context,
                task.getId(), task.downloadEnablePause);
        if (builder == null) {
            return;
        }
        fillProgressBuilder(context, builder, state);

        int mUpdatePolicy = 1;
        // arg2 of 1 on a completed task makes the handler cancel the old notification before
        // posting the new one.
        int finishUpdate = task.isCompleted() ? 1 : 0;

        buildAndPostNotification(context, builder.build(), false,
                true, null, task.getId(), mUpdatePolicy,
                finishUpdate);
    }

    /**
     * Replaces the progress notification of a finished task with an install prompt, and caches its
     * params for the later install and installed notifications.
     */
    @Override
    public final void showCompleteNotification(DownloadTask task) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        // Only a null task gives null here, so the check guards against that case alone.
        DownloadParams downloadParams = toDownloadParams(task);
        if (downloadParams == null) {
            return;
        }
        InstallNotificationBuilder actionBuilder = InstallNotificationBuilder.create(context);
        if (actionBuilder == null) {
            return;
        }
        if (!settingsLoaded) {
            settingsLoaded = true;
            showProgressText = ServiceProvider.get(IntentFlagService.class).isProgressTextEnabled();
            progressStyle = ServiceProvider.get(IntentFlagService.class).getProgressStyle();
        }

        LogManager.debug(StringDecoder.decode(new byte[]{}, 209),
                StringDecoder.decode(new byte[]{},
                        64));

        fillInstallBuilder(context, actionBuilder,
                NotificationState.createFromTask(task, Decryptor.decrypt2(new byte[]{}, 216),
                        StringDecoder.decode(new byte[]{}, 158), showProgressText, progressStyle));

        // Cached under the APK path for showInstallNotification and under the package name, both
        // later removed by the installed and install paths.
        DownloadParamsCache.getInstance().putDownloadParams(task.getTargetFilePath(), downloadParams);
        DownloadParamsCache.getInstance().putDownloadParams(downloadParams.mPkgname, downloadParams);

        File apkFile = new File(task.getTargetFilePath());
        PendingIntent contentIntent = PendingIntentUtils.getInstallIntent(context, apkFile,
                downloadParams.mTaskId,
                downloadParams.requestInstallPermission);

        int mUpdatePolicy = 1;
        // arg2 of 1 cancels the existing progress notification for this id before posting, so the
        // install view replaces it instead of updating it in place.
        int finishUpdate = 1;
        buildAndPostNotification(context, actionBuilder.build(), false, false,
                contentIntent, task.getId(), mUpdatePolicy,
                finishUpdate);
    }

    /**
     * Posts a progress refresh for the task; unless updateAtOnce is set the handler may delay it
     * to keep posts at least UPDATE_SPACE apart.
     */
    @Override
    public final void showProgressNotification(DownloadTask task, boolean updateAtOnce) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        if (task.isNotificationRemoved()) {
            return;
        }

        ProgressNotificationBuilder builder = ProgressNotificationBuilder.create(context,
                task.getId(),
                task.downloadEnablePause);
        if (builder == null) {
            return;
        }

        if (!settingsLoaded) {
            settingsLoaded = true;
            showProgressText = ServiceProvider.get(IntentFlagService.class).isProgressTextEnabled();
            progressStyle = ServiceProvider.get(IntentFlagService.class).getProgressStyle();
        }

        LogManager.debug(Decryptor.decrypt2(new byte[]{}, 235),
                Decryptor.decrypt2(new byte[]{}, 233));
        fillProgressBuilder(context, builder,
                NotificationState.createFromTask(task, StringDecoder.decode(new byte[]{}, 138),
                        null,
                        showProgressText, progressStyle));

        // updateAtOnce maps to arg1 1, which bypasses the throttle in NotificationHandler.
        int mUpdatePolicy = updateAtOnce ? 1 : 0;
        int finishUpdate = task.isCompleted() ? 1 : 0;
        buildAndPostNotification(context, builder.build(), false,
                true, null, task.getId(), mUpdatePolicy,
                finishUpdate);
    }

    /**
     * Returns false when loading or setting the file icon throws, after logging and reporting the
     * exception, so the caller falls back to the default resource icon.
     */
    private boolean setProgressIconFromFile(ProgressNotificationBuilder builder, File iconFile) {
        try {
            builder.setIcon(loadFileBitmap(iconFile));
            return true;
        } catch (Exception e) {
            LogManager.printStackTrace(e);
            ExceptionCollector.gatherException(e);
            return false;
        }
    }

    /**
     * Loads the default icon by drawable name; a failure is logged and reported, and the
     * notification is then built without an icon from this method.
     */
    private boolean setProgressIconFromResource(Context context,
                                                ProgressNotificationBuilder builder, String res) {
        try {
            builder.setIcon(loadResourceBitmap(context, res));
            return true;
        } catch (Exception e) {
            LogManager.printStackTrace(e);
            ExceptionCollector.gatherException(e);
            return false;
        }
    }

    /**
     * Install-builder counterpart of setProgressIconFromFile; false tells fillInstallBuilder to
     * use the default icon.
     */
    private boolean setInstallIconFromFile(InstallNotificationBuilder builder, File iconFile) {
        try {
            builder.setIcon(loadFileBitmap(iconFile));
            return true;
        } catch (Exception e) {
            LogManager.printStackTrace(e);
            ExceptionCollector.gatherException(e);
            return false;
        }
    }

    /**
     * Install-builder counterpart of setProgressIconFromResource.
     */
    private boolean setInstallIconFromResource(Context context,
                                               InstallNotificationBuilder builder, String res) {
        try {
            builder.setIcon(loadResourceBitmap(context, res));
            return true;
        } catch (Exception e) {
            LogManager.printStackTrace(e);
            ExceptionCollector.gatherException(e);
            return false;
        }
    }

    /**
     * Wraps the built RemoteViews in a low-priority, non-ongoing notification and hands it to the
     * shared handler instead of posting directly. notifyId becomes the message what, mUpdatePolicy
     * arg1 and finishUpdate arg2.
     */
    private void buildAndPostNotification(Context context, RemoteViews rv, boolean isFromAction,
                                          boolean trackRemoval, @Nullable PendingIntent contentIntent, int notifyId,
                                          int mUpdatePolicy, int finishUpdate) {
        KsNotificationCompat.Builder tempBuilder = new KsNotificationCompat.Builder(context,
                StringDecoder.decode(new byte[]{}, 224));
        // Not ongoing and not auto-cancel: the user can swipe it away, but tapping it leaves it in
        // place; only the first post alerts.
        tempBuilder.setWhen(System.currentTimeMillis())
                .setOngoing(false)
                .setAutoCancel(false).setOnlyAlertOnce(true)
                .setPriority(-1)
                .setContentIntent(contentIntent)
                .setSmallIcon(ResourceUtils.getAppIconId(context));

        applyCustomView(tempBuilder, rv);

        // 通知被用户移除时发出广告，标记任务不再刷新通知
        if (trackRemoval) {
            // Only progress and status notifications set this; the delete intent carries the
            // notification id so the receiver can mark that task as removed.
            Intent intent = new Intent(
                    StringDecoder.decode(new byte[]{}, 75));
            intent.putExtra(Decryptor.decrypt2(new byte[]{}, 41), notifyId);
            tempBuilder.setDeleteIntent(PendingIntentUtils.getBroadcastIntent(context, notifyId, intent));
        }

        Handler handler = notificationHandler;
        // Drops any still-queued or delayed message for this id, so only the newest notification
        // for a task can be posted.
        handler.removeMessages(notifyId);
        Message message = handler.obtainMessage(notifyId, mUpdatePolicy, finishUpdate,
                tempBuilder.build());
        message.sendToTarget();
    }

    /**
     * Prefers the decorated custom style with the same view for both the normal and expanded
     * layouts, and falls back to setContent if that chain throws anything.
     */
    private static void applyCustomView(KsNotificationCompat.Builder builder, RemoteViews rv) {
        try {
            builder.setDecoratedCustomStyle()
                    .setCustomBigContentView(rv)
                    .setCustomContentView(rv);
        } catch (Throwable e) {
            builder.setContent(rv);
        }
    }

    /**
     * Copies the state into the progress layout: name, icon, status, downloaded-of-total size,
     * percent text, bar position and pause state.
     */
    private void fillProgressBuilder(Context context, ProgressNotificationBuilder builder,
                                     NotificationState state) {
        builder.setName(state.getName());

        boolean shouldSetDefaultIcon;
        File iconFile = state.getIconFile();
        // Tries the cached icon file first; a missing file or a failed load falls back to the
        // default drawable name.
        if (iconFile != null && iconFile.exists()) {
            shouldSetDefaultIcon = !setProgressIconFromFile(builder, iconFile);
        } else {
            shouldSetDefaultIcon = true;
        }
        if (shouldSetDefaultIcon) {
            String defaultIconName = NotificationState.getDefaultIconName();
            setProgressIconFromResource(context, builder, defaultIconName);
        }
        builder.setStatus(state.getStatusText());
        builder.setSize(state.getProgressSizeText());
        builder.setPercentNum(state.getPercentText());
        // The bar maximum is 100, so the state's progress is used as a percentage.
        builder.setProgress(100, state.getProgress(), false);
        builder.setControlBtnPaused(state.isPaused());
    }

    /**
     * Copies the state into the install layout; unlike the progress layout it shows the total size
     * and the install text, with no bar.
     */
    private void fillInstallBuilder(Context context, InstallNotificationBuilder builder,
                                    NotificationState state) {
        builder.setName(state.getName());

        boolean shouldSetDefaultIcon;
        File iconFile = state.getIconFile();
        if (iconFile != null && iconFile.exists()) {
            shouldSetDefaultIcon = !setInstallIconFromFile(builder, iconFile);
        } else {
            shouldSetDefaultIcon = true;
        }
        if (shouldSetDefaultIcon) {
            String defaultIconName = NotificationState.getDefaultIconName();
            setInstallIconFromResource(context, builder, defaultIconName);
        }
        builder.setStatus(state.getStatusText());
        // Total size only, because fromParams never fills the progress size text.
        builder.setSize(state.getTotalSizeText());
        builder.setInstallText(state.getInstallText());
    }

    /**
     * Runs on the main looper and does the real posting for every notification, one message per
     * notification id.
     */
    public static final class NotificationHandler extends Handler {
        /**
         * Time of the last post per notification id, used to space out later refreshes.
         */
        private final SparseArray<Long> lastUpdateTimes = new SparseArray<>();

        public NotificationHandler() {
            super(Looper.getMainLooper());
        }

        /**
         * Reads the flags packed by buildAndPostNotification: arg1 1 skips the throttle, arg2 1
         * cancels before posting, arg2 2 posts even when the task is gone.
         */
        @Override
        public final void handleMessage(Message msg) {
            boolean shouldUpdateAtOnce = msg.arg1 == 1;
            boolean updateAsciFileLoad = msg.arg2 == 1;
            boolean finishUpdate = msg.arg2 == 2;
            Long lastUpdateTime = lastUpdateTimes.get(msg.what);

            NotificationManager notificationManager = (NotificationManager) DownloadTaskManager
                    .getInstance().getContext().getSystemService(StringDecoder.decode(new byte[]{},
                            158));
            if (notificationManager == null) {
                return;
            }
            // A task that no longer exists has its queued messages removed and its notification
            // cancelled, unless the message is a final install or installed post.
            if (DownloadTaskManager.getInstance().getTask(msg.what) == null && !finishUpdate) {
                this.removeMessages(msg.what);
                notificationManager.cancel(msg.what);
                return;
            }
            // 同一通知两次刷新间隔不足 UPDATE_SPACE 时延后刷新
            if (!shouldUpdateAtOnce && lastUpdateTime != null && System.currentTimeMillis()
                    - lastUpdateTime < UPDATE_SPACE) {
                // The copy is re-sent for the remaining time: last post at 1000 ms and now 1050 ms
                // gives a delay of 1000 + 110 - 1050 = 60 ms.
                Message message = Message.obtain(msg);
                this.sendMessageDelayed(message,
                        lastUpdateTime + UPDATE_SPACE
                                - System.currentTimeMillis());
                return;
            }

            // Cancelling first makes the new notification replace the old one instead of updating
            // it in place.
            if (updateAsciFileLoad) {
                notificationManager.cancel(msg.what);
            }
            postNotificationStatic(msg.what, (Notification) msg.obj);
            // Recorded only after an actual post; delayed messages do not update the time.
            lastUpdateTimes.put(msg.what, System.currentTimeMillis());
        }
    }

    /**
     * Receives the app's own notification broadcasts: one action cancels the download, the other
     * marks its notification as removed.
     */
    public static final class NotificationActionReceiver extends BroadcastReceiver {
        /**
         * Cancels the task named by the intent's id extra through DownloadTaskManager; nothing
         * happens for an unknown id.
         */
        private static void cancelDownloadTask(@NonNull Intent intent) {
            DownloadTask downloadTask = findDownloadTask(intent);
            if (downloadTask == null) {
                return;
            }

            DownloadTaskManager.getInstance().cancel(downloadTask.getId());
        }

        /**
         * Sets the removed flag that makes showStatusNotification and showProgressNotification
         * return early for this task.
         */
        private static void markNotificationRemoved(@NonNull Intent intent) {
            DownloadTask downloadTask = findDownloadTask(intent);
            if (downloadTask == null) {
                return;
            }

            downloadTask.setNotificationRemoved(true);
        }

        /**
         * Reads the notification id extra, defaulting to 0; 0 means no id, and any other value is
         * looked up as a task id.
         */
        @Nullable
        private static DownloadTask findDownloadTask(Intent intent) {
            int notificationId = intent.getExtras().getInt(Decryptor.decrypt2(new byte[]{}, 27),
                    0);
            if (notificationId == 0) {
                return null;
            }

            return DownloadTaskManager.getInstance().getTask(notificationId);
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Extras are checked here because findDownloadTask uses getExtras() without a null
            // check.
            if (intent == null || intent.getExtras() == null) {
                return;
            }
            String action = intent.getAction();
            if (StringDecoder.decode(new byte[]{}, 57)
                    .equals(action)) {
                cancelDownloadTask(intent);
                return;
            }

            if (Decryptor.decrypt2(new byte[]{}, 98)
                    .equals(action)) {
                markNotificationRemoved(intent);
            }
        }
    }

    /**
     * Display values for one notification, built either from a live DownloadTask or from cached
     * DownloadParams.
     */
    public static final class NotificationState {
        /**
         * Drawable name used by both fill methods when no icon file can be loaded.
         */
        private static String defaultIconName = Decryptor.decrypt2(new byte[]{}, 112);

        private String name;
        private String statusText;
        private String progressSizeText;
        private String totalSizeText;
        private int progress;

        private File iconFile = null;
        private boolean paused = false;
        private String installText;

        private NotificationState() {
        }

        public static String getDefaultIconName() {
            return defaultIconName;
        }

        /**
         * The second argument becomes the status text, not the name; the name is always taken from
         * mAppName.
         */
        public static NotificationState createFromParams(@NonNull DownloadParams downloadParams,
                                                         String name,
                                                         String installText) {
            return fromParams(downloadParams, name, installText);
        }

        public static NotificationState createFromTask(@NonNull DownloadTask task, String status,
                                                       String installText, boolean showProgressText,
                                                       int progressStyle) {
            return fromTask(task, status, installText, showProgressText, progressStyle);
        }

        /**
         * Computes the percentage via ProgressUtils and derives the downloaded-size text from that
         * percentage rather than from the raw byte count.
         */
        private static NotificationState fromTask(@NonNull DownloadTask task, String status,
                                                  String installText, boolean showProgressText,
                                                  int progressStyle) {
            NotificationState state = new NotificationState();
            Object downloadParamsObject = task.getTag();
            // Without DownloadParams as the tag, the name stays null (shown as an empty string)
            // and no icon file is set.
            if (downloadParamsObject instanceof DownloadParams) {
                DownloadParams downloadParams = (DownloadParams) downloadParamsObject;
                File iconFile = ServiceProvider.get(ImageCacheService.class).getCachedFile(downloadParams.mAppIcon);
                if (iconFile != null && iconFile.exists()) {
                    state.iconFile = iconFile;
                }
                state.name = downloadParams.mAppName;
            }
            state.paused = task.isPaused();
            state.statusText = status;
            state.installText = installText;
            // Total size comes from the task, not from the params, so the two always match the
            // live download.
            state.totalSizeText = formatSize(task.getSmallFileTotalBytes());
            state.progress = ProgressUtils.calculateProgress(task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes(),
                    showProgressText, progressStyle);
            // With a total of 50,000,000 bytes and progress 40, progressSize is 20,000,000, and
            // the text joins the formatted 20,000,000 and 50,000,000 with the separator string.
            double progress = state.progress * 1d / 100;
            long progressSize = (long) (task.getSmallFileTotalBytes() * progress);
            state.progressSizeText =
                    formatSize(progressSize) + StringDecoder.decode(new byte[]{}, 144)
                            + formatSize(task.getSmallFileTotalBytes());
            return state;
        }

        /**
         * Leaves progress at 0, paused false and the progress size text null, so its states suit
         * only the install layout.
         */
        private static NotificationState fromParams(@NonNull DownloadParams downloadParams,
                                                    String status,
                                                    String installText) {
            NotificationState state = new NotificationState();
            state.name = downloadParams.mAppName;
            // An empty icon URL skips the cache lookup and leaves the icon file null, so the
            // default icon is used.
            if (!TextUtils.isEmpty(downloadParams.mAppIcon)) {
                File iconFile = ServiceProvider.get(ImageCacheService.class).getCachedFile(downloadParams.mAppIcon);
                if (iconFile != null && iconFile.exists()) {
                    state.iconFile = iconFile;
                }
            }
            state.statusText = status;
            state.totalSizeText = formatSize(downloadParams.mAppSize);
            state.installText = installText;
            return state;
        }

        public final String getProgressSizeText() {
            return progressSizeText;
        }

        public final String getTotalSizeText() {
            return totalSizeText;
        }

        public final String getStatusText() {
            return statusText;
        }

        public final File getIconFile() {
            return iconFile;
        }

        /**
         * Wraps the integer percentage in a prefix and a suffix string, for example the prefix,
         * then "40", then the suffix for progress 40.
         */
        public final String getPercentText() {
            return new StringBuilder(Decryptor.decrypt2(new byte[]{}, 250))
                    .append(progress).append(Decryptor.decrypt2(new byte[]{}, 195)).toString();
        }

        public final String getInstallText() {
            return installText;
        }

        /**
         * Never returns null, so views get an empty name when the params had none.
         */
        public final String getName() {
            return name == null ? "" : name;
        }

        public final int getProgress() {
            return progress;
        }

        public final boolean isPaused() {
            return paused;
        }
    }
}
