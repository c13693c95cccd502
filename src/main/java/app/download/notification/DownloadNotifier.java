/*
 * Posts and updates one Android notification per download, each identified by a caller key that is
 * hashed into an integer notification id. show builds either a custom RemoteViews layout or a
 * standard builder, records key→id as text, cancels any notification with that id and posts the
 * new one. The update methods edit the shared builder, and remoteViews when it is set, then
 * re-post under the id stored for the key. Because builder and remoteViews are single fields, each
 * show call replaces the state that later updates act on. Finished files are kept by key from
 * showComplete until cancelByKey.
 */
package app.download.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.adapter.kuaishou.DownloadReceiver;
import com.strings.codec.StringDecoder;
import com.xxz.sjzhfd.R;

import java.io.File;
import java.util.HashMap;

import app.crypto2.Decryptor;

/**
 * Singleton holding one notification manager, one current builder and the key→id and key→file maps
 * shared by every method.
 */
@SuppressWarnings("unused")
public class DownloadNotifier {

    /**
     * 同一个key，只能拿到同一个通知id的
     */
    private HashMap<String, String> notificationIds;
    /**
     * Builder from the latest show call; every update method mutates this same object and re-posts
     * it under the id found for its key.
     */
    private NotificationCompat.Builder builder;
    /**
     * Assigned only by the custom builder; while non-null, the update methods change views in this
     * layout instead of the builder's text.
     */
    private RemoteViews remoteViews;
    private static DownloadNotifier instance;
    /**
     * 下载完成的文件，按key保存
     */
    private HashMap<String, File> files;
    /**
     * Read when show builds a notification, so setIconResId only affects later show calls.
     */
    private int iconResId = R.drawable.ic_downloading;

    private NotificationManager notificationManager;
    private Context context;

    /**
     * 用于获取notification对象
     */
    private Notification notification;

    /**
     * Several names share a value (1, 2 and 3 each appear twice); in show only the value 2 selects
     * the custom layout, and every other flag builds the default notification.
     */
    public static final int TYPE_BASIC = 1;
    public static final int TYPE_CUSTOM_ALT = 2;
    public static final int TYPE_ALERT = 3;
    public static final int TYPE_PROGRESS = 4;
    public static final int TYPE_CUSTOM_VIEW = 2;
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_SILENT = 3;

    public static final String TAG = Decryptor.decrypt(new byte[]{}, 120);

    /**
     * The service name is decoded at run time and the result is cast to NotificationManager.
     */
    private DownloadNotifier(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decrypt(new byte[]{}, 42));
        this.context = context;
        this.notificationIds = new HashMap<>();
        this.files = new HashMap<>();
    }

    /**
     * Puts title into custom_content and content into custom_dialog_title; updateTitle and
     * showComplete later write to those same view ids.
     */
    private NotificationCompat.Builder buildCustomNotification(Context context, int notificationId, String title, String content, String key, int iconResId, int taskId) {
        remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.custom_progress_dialog);
        remoteViews.setImageViewResource(R.id.custom_dialog_image,
                iconResId);
        remoteViews.setTextViewText(R.id.custom_content, title);
        remoteViews.setTextViewText(R.id.custom_dialog_title, content);

        Intent clickIntent = new Intent(context, DownloadReceiver.class);
        clickIntent.setAction(Decryptor.decrypt(new byte[]{}, 250));
        clickIntent.putExtra(Decryptor.decrypt(new byte[]{}, 137), taskId);
        clickIntent.putExtra(Decryptor.decrypt(new byte[]{}, 189), notificationId);
        clickIntent.putExtra(Decryptor.decrypt(new byte[]{}, 83), key);

        // The request code is the notification id, so each id has its own PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes the taskId, id and key extras when one already exists.
        PendingIntent pi = PendingIntent.getBroadcast(context, notificationId, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // On Android O and later the channel id is the notification id as text, so each key gets
        // its own silent, minimum-importance channel; creating it again with an existing id
        // updates only its name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(notificationId), title, NotificationManager.IMPORTANCE_MIN);
            notificationChannel.setDescription(content);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationChannel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The same RemoteViews is passed as both the custom content view and the legacy content,
        // and the notification is marked ongoing as well as auto-cancel.
        return new NotificationCompat.Builder(context, String.valueOf(notificationId))
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(iconResId)
                .setWhen(System.currentTimeMillis())
                .setChannelId(String.valueOf(notificationId))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconResId))
                .setContentIntent(pi)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCustomContentView(remoteViews)
                .setContent(remoteViews)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setAutoCancel(true);
    }

    /**
     * Same click broadcast as the custom builder, but its action and extra names come from
     * separately decoded strings.
     */
    private NotificationCompat.Builder buildDefaultNotification(Context context, int notificationId, String title, String content, String key, int iconResId, int taskId) {
        Intent clickIntent = new Intent(context, DownloadReceiver.class);
        clickIntent.setAction(StringDecoder.decrypt(new byte[]{}, 86));
        clickIntent.putExtra(StringDecoder.decrypt(new byte[]{}, 120), taskId);
        clickIntent.putExtra(StringDecoder.decrypt(new byte[]{}, 21), notificationId);
        clickIntent.putExtra(Decryptor.decrypt(new byte[]{}, 108), key);

        PendingIntent pi = PendingIntent.getBroadcast(context, notificationId, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(notificationId), title, NotificationManager.IMPORTANCE_MIN);
            notificationChannel.setDescription(content);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationChannel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // setOnlyAlertOnce keeps the repeated re-posts from the update methods from alerting
        // again.
        return new NotificationCompat.Builder(context, String.valueOf(notificationId))
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(iconResId)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconResId))
                .setContentIntent(pi)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setDefaults(NotificationCompat.FLAG_ONLY_ALERT_ONCE)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true);
    }

    /**
     * 由key生成通知ID
     */
    private int hashToId(String key) {
        // 0xFFFFFFFF is the int -1, widened to the long -1L, so the mask changes nothing and the
        // int cast keeps the low 32 bits; hash stays below 2^28, so the id is never negative. Keys
        // that collide share one id.
        return (int) (hash(key.getBytes()) & 0xFFFFFFFF);
    }

    /**
     * Not synchronized; the context from the first call is kept for the process, and later
     * arguments are ignored.
     */
    public static DownloadNotifier getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadNotifier(context);
        }
        return instance;
    }

    /**
     * @param title     标题
     * @param content   内容
     * @param key       用于生成通知id
     * @param taskId    放入点击广播的参数
     * @param flag      通知样式
     */
    public void show(String title, String content, String key, int taskId, int flag) {
        // A null or empty key posts nothing and leaves builder and remoteViews as they were.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        int notificationId = hashToId(key);
        // Stored as decimal text; the update and cancel methods look it up by key and parse it
        // back with Integer.parseInt.
        notificationIds.put(key, String.valueOf(notificationId));
        switch (flag) {
            case TYPE_CUSTOM_VIEW: {
                builder = buildCustomNotification(context, notificationId, title, content, key, iconResId, taskId);
                break;
            }
            case TYPE_SILENT: {
                builder = buildDefaultNotification(context, notificationId, title, content, key, iconResId, taskId);
                break;
            }
            default: {
                builder = buildDefaultNotification(context, notificationId, title, content, key, iconResId, taskId);
                break;
            }
        }
        // Kept so getNotification returns the notification most recently built by show.
        notification = builder.build();
        // Clears any notification already shown under this id before posting, so a repeated show
        // for one key replaces it.
        cancelById(notificationId);
        notificationManager.notify(notificationId, notification);
    }

    /**
     * 通过key获取下载完成时保存的文件对象
     */
    public File getFile(String key) {
        return files.get(key);
    }

    public Notification getNotification() {
        return notification;
    }

    /**
     * Cancels by id, then removes the map entry whose key equals the id written as decimal text.
     */
    public void cancelById(int id) {
        NotificationManager nm = this.notificationManager;
        if (nm != null) {
            nm.cancel(id);
            notificationIds.remove(String.valueOf(id));
        }
    }

    /**
     * 下载完成后，隐藏进度条并更新通知，记录对应文件
     */
    public void showComplete(File file, String key) {
        // Does nothing unless show has built a builder at least once.
        if (notificationManager != null && builder != null) {
            if (remoteViews != null) {
                remoteViews.setViewVisibility(R.id.progressBar, View.GONE);
                remoteViews.setTextViewText(R.id.custom_content, Decryptor.decrypt(new byte[]{}, 56));
                remoteViews.setViewVisibility(R.id.custom_dialog_title, View.VISIBLE);
                // Hides the bar, fills it to 100 of 100, and shows the title view again, reversing
                // what updateProgress does to the layout.
                remoteViews.setProgressBar(R.id.progressBar, 100, 100, false);
            } else {
                builder.setContentText(Decryptor.decrypt(new byte[]{}, 192));
                builder.setProgress(100, 100, false);
            }
            // Decoded fallback id text used when the key is empty or has no stored id; the
            // notification is posted only if the chosen text is non-empty.
            String notificationId = StringDecoder.decrypt(new byte[]{}, 247);
            if (notificationIds != null && !TextUtils.isEmpty(key)) {
                if (notificationIds.containsKey(key)) {
                    notificationId = notificationIds.get(key);
                }
            }
            if (!TextUtils.isEmpty(notificationId)) {
                notificationManager.notify(Integer.parseInt(notificationId), builder.build());
            }
            // The file is recorded even if nothing was posted, and getFile returns it for the same
            // key.
            files.put(key, file);
        }
    }


    public void updateTitle(String title, String key) {
        if (notificationManager != null && builder != null) {
            if (remoteViews != null) {
                remoteViews.setTextViewText(R.id.custom_content, title);
            } else {
                builder.setContentTitle(title);
            }
            // An unknown key yields null and skips posting, but the builder edit above stays and
            // appears on the next post.
            String notificationId = notificationIds.get(key);
            if (!TextUtils.isEmpty(notificationId)) {
                notificationManager.notify(Integer.parseInt(notificationId), builder.build());
            }
        }
    }

    /**
     * 更新下载进度，key对应的通知id存在时才重新发送通知
     */
    public void updateProgress(int progress, String key) {
        if (notificationManager != null && builder != null) {
            if (remoteViews != null) {
                remoteViews.setViewVisibility(R.id.progressBar, View.VISIBLE);
                // In the layout, the bar and the title view take turns: the bar shows and the
                // title view hides while progress is updating.
                remoteViews.setViewVisibility(R.id.custom_dialog_title, View.GONE);
                remoteViews.setProgressBar(R.id.progressBar, 100, progress, false);
            } else {
                builder.setContentText(progress + StringDecoder.decrypt(new byte[]{}, 84));
                builder.setProgress(100, progress, false);
                if (progress >= 100) {
                    builder.setContentText(StringDecoder.decrypt(new byte[]{}, 169));
                }
            }
            String notificationId = notificationIds.get(key);
            if (!TextUtils.isEmpty(notificationId)) {
                notificationManager.notify(Integer.parseInt(notificationId), builder.build());
            }
        }
    }

    /**
     * Replaces the bitmap decoded from iconResId in the shared builder; it is re-posted only when
     * the key has a stored id.
     */
    public void updateLargeIcon(Bitmap bitmap, String key) {
        if (notificationManager != null && builder != null) {
            builder.setLargeIcon(bitmap);
            String notificationId = notificationIds.get(key);
            if (!TextUtils.isEmpty(notificationId)) {
                notificationManager.notify(Integer.parseInt(notificationId), builder.build());
            }
        }
    }

    /**
     * The stored file is dropped even when the key has no notification id.
     */
    public void cancelByKey(String key) {
        NotificationManager nm = notificationManager;
        if (nm != null) {
            String notificationId = notificationIds.get(key);
            if (!TextUtils.isEmpty(notificationId)) {
                nm.cancel(Integer.parseInt(notificationId));
                notificationIds.remove(key);
            }
            files.remove(key);
        }
    }

    /**
     * 设置通知图标
     */
    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    /**
     * For each byte, shifts h left by four bits and adds the byte; whenever bits 28 and up become
     * set, they are XORed back in shifted down by 24 and then cleared, so h stays below 2^28.
     * Example: "ab" gives 97, then 97×16+98 = 1650.
     */
    public long hash(byte[] k) {
        int len = k.length;
        long h = 0;

        for (int i = 0; i < len; i++) {
            h = (h << 4) + (k[i] & 0xff);
            long g = ~0xFFFFFFFL & h;
            if (g != 0)
                h = h ^ (g >> 24) ^ g;
        }
        return h;
    }

}
