// Stand-in for the Kuaishou ad SDK's download-progress notification view (outside code): the layout
// ksad_notification_download_progress as RemoteViews, with the app's icon and name, status, sizes, percent, the
// progress bar and a pause/resume label shown when the download may be paused.
package com.kwad.sdk.core.download.notification;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.R;

public final class ProgressNotificationBuilder extends NotificationViews {
    private final Context context;

    private ProgressNotificationBuilder(Context context, boolean enablePause) {
        super(context, R.layout.ksad_notification_download_progress);
        this.context = context;
        views.setViewVisibility(R.id.ksad_notification_control_btn, enablePause ? View.VISIBLE : View.GONE);
    }

    public static ProgressNotificationBuilder create(Context context, int taskId, boolean enablePause) {
        return new ProgressNotificationBuilder(context, enablePause);
    }

    public void setPercentNum(String percent) {
        views.setTextViewText(R.id.ksad_notification_percent, percent);
    }

    public void setProgress(int max, int progress, boolean indeterminate) {
        views.setProgressBar(R.id.ksad_notification_progress, max, progress, indeterminate);
    }

    public void setControlBtnPaused(boolean paused) {
        views.setTextViewText(R.id.ksad_notification_control_btn,
                context.getString(paused ? R.string.ksad_notification_resume : R.string.ksad_notification_pause));
    }
}
