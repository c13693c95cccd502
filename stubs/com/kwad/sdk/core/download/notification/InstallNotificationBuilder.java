// Stand-in for the Kuaishou ad SDK's install notification view (outside code): the layout
// ksad_notification_download_install as RemoteViews, with the app's icon and name, status, size and install label.
package com.kwad.sdk.core.download.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.kwad.sdk.R;

public final class InstallNotificationBuilder {
    private final RemoteViews views;

    private InstallNotificationBuilder(Context context) {
        views = new RemoteViews(context.getPackageName(), R.layout.ksad_notification_download_install);
    }

    public static InstallNotificationBuilder create(Context context) {
        return new InstallNotificationBuilder(context);
    }

    public void setIcon(Bitmap icon) {
        if (icon != null) {
            views.setImageViewBitmap(R.id.ksad_notification_icon, icon);
        }
    }

    public void setName(String name) {
        views.setTextViewText(R.id.ksad_notification_name, name);
    }

    public void setStatus(String status) {
        views.setTextViewText(R.id.ksad_notification_status, status);
    }

    public void setSize(String size) {
        views.setTextViewText(R.id.ksad_notification_size, size);
    }

    public void setInstallText(String text) {
        views.setTextViewText(R.id.ksad_notification_install_btn, text);
    }

    public RemoteViews build() {
        return views;
    }
}
